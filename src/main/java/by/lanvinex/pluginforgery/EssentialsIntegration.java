/*
 * Puts an EssentialsForgery built on the static Essentials instance into
 * ForgeryAPI.INSTANCE.essentials. Any Throwable there is printed and logged, and the field is left
 * as it was. On disable the field is cleared only while it still holds an EssentialsForgery.
 */
package by.lanvinex.pluginforgery;

import by.lanvinex.pluginforgery.impl.essentials.EssentialsForgery;

import com.earth2me.essentials.Essentials;

public class EssentialsIntegration {
    public void onEnable(PluginForgery plugin) {
        try {
            Essentials main = Essentials.instance;

            ForgeryAPI.INSTANCE.essentials = new EssentialsForgery(main);

            PluginForgery.LOGGER.info("Essentials is loaded!");
        } catch (Throwable t) {
            t.printStackTrace();

            PluginForgery.LOGGER.warn("Unable to setup Essentials hook!", t);
        }
    }

    public void onDisable() {
        if (ForgeryAPI.INSTANCE.essentials instanceof EssentialsForgery)
            ForgeryAPI.INSTANCE.essentials = null;
    }
}
