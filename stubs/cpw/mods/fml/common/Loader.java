// Stand-in for Forge Mod Loader (host program): only the members this project calls.
package cpw.mods.fml.common;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.relauncher.Side;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.server.MinecraftServer;

public class Loader {
    private static final Set<String> loadedMods = new HashSet<>();

    public static boolean isModLoaded(String modid) {
        return loadedMods.contains(modid);
    }

    /**
     * Host: loads a mod class for a side as FML does, with the other mods present; fills its
     * SidedProxy fields, then runs pre-init, init, post-init and server starting.
     */
    public static Object loadMod(Class<?> modClass, Side side, MinecraftServer server, String... otherMods) throws Exception {
        // Each call replaces the set of loaded mods, while in FML the mod list stays fixed once
        // loading ends.
        loadedMods.clear();
        for (String other : otherMods) loadedMods.add(other);
        loadedMods.add(modClass.getAnnotation(Mod.class).modid());
        Object mod;
        try {
            mod = modClass.getField("INSTANCE").get(null);
        } catch (NoSuchFieldException e) {
            mod = modClass.newInstance();
        }
        for (Field field : modClass.getDeclaredFields()) {
            SidedProxy proxy = field.getAnnotation(SidedProxy.class);
            if (proxy == null) continue;
            field.setAccessible(true);
            String name = side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide();
            field.set(Modifier.isStatic(field.getModifiers()) ? null : mod, Class.forName(name).newInstance());
        }
        // Server starting runs right after post-init here; in FML it comes later, when the server
        // starts.
        Object[] events = {new FMLPreInitializationEvent(), new FMLInitializationEvent(), new FMLPostInitializationEvent(), new FMLServerStartingEvent(server)};
        for (Object event : events) {
            for (Method method : modClass.getMethods()) {
                if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
                    try {
                        method.invoke(mod, event);
                    } catch (InvocationTargetException e) {
                        throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
                    }
                }
            }
        }
        return mod;
    }
}
