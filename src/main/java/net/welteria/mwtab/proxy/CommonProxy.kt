/*
 * Shared lifecycle setup that subclasses extend through super calls: preInit registers networking,
 * subscribes ServerHandler, then initialises PluginForgeryManager; init and postInit are empty
 * hooks.
 */
package net.welteria.mwtab.proxy

import cpw.mods.fml.common.FMLCommonHandler
import cpw.mods.fml.common.event.FMLInitializationEvent
import cpw.mods.fml.common.event.FMLPostInitializationEvent
import cpw.mods.fml.common.event.FMLPreInitializationEvent
import net.minecraftforge.common.MinecraftForge
import net.welteria.mwtab.net.NetworkManager
import net.welteria.mwtab.server.PluginForgeryManager
import net.welteria.mwtab.server.ServerHandler

open class CommonProxy {
    open fun preInit(event: FMLPreInitializationEvent) {
        NetworkManager.register()

        // The FML bus and Forge's event bus carry different events, so the same handler is
        // registered on each.
        FMLCommonHandler.instance().bus().register(ServerHandler)
        MinecraftForge.EVENT_BUS.register(ServerHandler)

        PluginForgeryManager.init()
    }

    open fun init(event: FMLInitializationEvent) {}

    open fun postInit(event: FMLPostInitializationEvent) {}
}
