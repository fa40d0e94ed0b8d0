/*
 * Puts a WorldGuardForgeryRegions, built on WorldGuardPlugin.inst(), into
 * ForgeryAPI.INSTANCE.regions. Any Throwable from the lookup or the wrapping is printed and
 * logged, and regions keeps its previous value. onDisable clears regions only while it holds this
 * wrapper.
 */
package by.lanvinex.pluginforgery;

import by.lanvinex.pluginforgery.impl.worldguard.WorldGuardForgeryRegions;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

public class WorldGuardIntegration {
    public void onEnable(PluginForgery plugin) {
        try {
            WorldGuardPlugin worldGuardInstance = WorldGuardPlugin.inst();

            ForgeryAPI.INSTANCE.regions = new WorldGuardForgeryRegions(worldGuardInstance);

            PluginForgery.LOGGER.info("WorldGuard Regions is loaded!");
        } catch (Throwable t) {
            t.printStackTrace();

            PluginForgery.LOGGER.warn("Unable to setup WorldGuard Regions!", t);
        }
    }

    public void onDisable() {
        if (ForgeryAPI.INSTANCE.regions instanceof WorldGuardForgeryRegions)
            ForgeryAPI.INSTANCE.regions = null;
    }
}
