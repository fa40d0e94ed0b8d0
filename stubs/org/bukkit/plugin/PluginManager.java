// Stand-in for the Bukkit API (host program): only the members this project calls.
package org.bukkit.plugin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import org.bukkit.event.Event;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final List<Consumer<Event>> listeners = new CopyOnWriteArrayList<>();

    /**
     * The listener gets every called event of that type (subtypes included), in registration order.
     */
    public <T extends Event> void registerEvent(Class<T> type, Consumer<? super T> listener) {
        listeners.add(event -> {
            if (type.isInstance(event)) listener.accept(type.cast(event));
        });
    }

    public void callEvent(Event event) { listeners.forEach(listener -> listener.accept(event)); }

    /**
     * Reads a plugin.yml from the classpath, makes its main: class and enables it.
     */
    public JavaPlugin loadPlugin(String pluginYmlResource) {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        try (InputStream in = loader.getResourceAsStream(pluginYmlResource)) {
            if (in == null) throw new IllegalArgumentException("No resource " + pluginYmlResource);
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            for (String line; (line = reader.readLine()) != null; ) {
                if (line.startsWith("main:")) {
                    Class<?> main = Class.forName(line.substring(5).trim(), true, loader);
                    JavaPlugin plugin = (JavaPlugin) main.getDeclaredConstructor().newInstance();
                    // Enables the plugin at once, unlike Bukkit, whose loadPlugin only loads it
                    // from a jar file and leaves enabling to enablePlugin.
                    plugin.onEnable();
                    return plugin;
                }
            }
            throw new IllegalArgumentException("No main: line in " + pluginYmlResource);
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot load " + pluginYmlResource, e);
        }
    }

    /**
     * Only calls onDisable; Bukkit also unregisters the plugin's listeners and marks it disabled.
     */
    public void disablePlugin(JavaPlugin plugin) { plugin.onDisable(); }
}
