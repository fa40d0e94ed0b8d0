/*
 * Client-side lifecycle hooks: preInit runs the parent's shared setup first, then refuses to
 * continue without the multicore mod, forces font initialisation and registers the client
 * listener; init and postInit only delegate to the parent.
 */
package net.welteria.mwtab.proxy

import cpw.mods.fml.common.Loader
import cpw.mods.fml.common.event.FMLInitializationEvent
import cpw.mods.fml.common.event.FMLPostInitializationEvent
import cpw.mods.fml.common.event.FMLPreInitializationEvent
import net.minecraftforge.common.MinecraftForge
import net.welteria.mwtab.core.MWTabFonts
import net.welteria.mwtab.listener.ClientListener

class ClientProxy : CommonProxy() {
    override fun preInit(event: FMLPreInitializationEvent) {
        super.preInit(event)
        // Throwing here aborts loading before the fonts or the listener are set up.
        if (!Loader.isModLoaded("multicore")) {
            throw IllegalStateException("Multicore required on client, but not found!")
        }

        // Touching the object triggers its initialisation
        MWTabFonts
        MinecraftForge.EVENT_BUS.register(ClientListener)
    }

    override fun init(event: FMLInitializationEvent) {
        super.init(event)
    }

    override fun postInit(event: FMLPostInitializationEvent) {
        super.postInit(event)
    }
}
