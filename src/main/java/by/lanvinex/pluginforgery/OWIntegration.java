/*
 * Puts an OnlineWatcherForgery, built on the watcher plugin's Main instance, into
 * ForgeryAPI.INSTANCE.onlineWatcher. Any Throwable there is printed and logged, and the field is
 * left unchanged. On disable the field is cleared only while it holds an OnlineWatcherForgery.
 */
package by.lanvinex.pluginforgery;

import by.lanvinex.pluginforgery.impl.ow.OnlineWatcherForgery;

import com.niko.watcher.Main;

public class OWIntegration {
    public void onEnable(PluginForgery plugin) {
        try {
            Main ow = Main.getPlugin();

            ForgeryAPI.INSTANCE.onlineWatcher = new OnlineWatcherForgery(ow);

            PluginForgery.LOGGER.info("OnlineWatcher is loaded!");
        } catch (Throwable t) {
            t.printStackTrace();

            PluginForgery.LOGGER.warn("Unable to setup OnlineWatcher hook!", t);
        }
    }

    public void onDisable() {
        if (ForgeryAPI.INSTANCE.onlineWatcher instanceof OnlineWatcherForgery)
            ForgeryAPI.INSTANCE.onlineWatcher = null;
    }
}
