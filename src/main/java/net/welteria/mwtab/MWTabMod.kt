/*
 * Declares the Forge mod as a Kotlin object. It passes each loading stage (pre-init, init,
 * post-init) on to a proxy that is chosen by side, and it registers the admin command whenever a
 * server starts.
 */
package net.welteria.mwtab

import cpw.mods.fml.common.Mod
import cpw.mods.fml.common.SidedProxy
import cpw.mods.fml.common.event.FMLInitializationEvent
import cpw.mods.fml.common.event.FMLPostInitializationEvent
import cpw.mods.fml.common.event.FMLPreInitializationEvent
import cpw.mods.fml.common.event.FMLServerStartingEvent
import net.welteria.mwtab.proxy.CommonProxy
import net.welteria.mwtab.server.MWTabAdminCommand

@Mod(modid = "mwtab",
	dependencies = "required-after:forgelin;after:multicore",
	acceptedMinecraftVersions = "[1.7.10]",
	modLanguageAdapter = "net.shadowfacts.forgelin.KotlinAdapter")
object MWTabMod {

	/**
	 * FML sets this field by reflection before preInit, using ClientProxy on the client and
	 * CommonProxy on a dedicated server. That is why it can be lateinit and needs no null checks.
	 */
	@SidedProxy(clientSide = "net.welteria.mwtab.proxy.ClientProxy", serverSide = "net.welteria.mwtab.proxy.CommonProxy")
	lateinit var proxy: CommonProxy

	@Mod.EventHandler
	fun preInit(event: FMLPreInitializationEvent) {
		proxy.preInit(event)
	}

	@Mod.EventHandler
	fun init(event: FMLInitializationEvent) {
		proxy.init(event)
	}

	@Mod.EventHandler
	fun postInit(event: FMLPostInitializationEvent) {
		proxy.postInit(event)
	}

	@Mod.EventHandler
	fun onServerStart(event: FMLServerStartingEvent) {
		event.registerServerCommand(MWTabAdminCommand)
	}

}
