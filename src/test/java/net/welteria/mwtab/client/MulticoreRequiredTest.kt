/*
 * Checks that loading the client mod on a host without Multicore fails with an
 * IllegalStateException and leaves the tab overlay unhooked. cleanUp removes the settings file
 * after each test.
 */
package net.welteria.mwtab.client

import hybrid.HybridServer
import java.io.File
import net.minecraftforge.client.event.RenderGameOverlayEvent
import net.minecraftforge.client.event.RenderGameOverlayEvent.ElementType
import net.minecraftforge.common.MinecraftForge
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class MulticoreRequiredTest {
    @AfterEach
    fun cleanUp() {
        // Deleting the settings file keeps it from carrying over into tests that expect it absent
        // or freshly written.
        File("mw_tab_data.json").delete()
    }

    @Test
    fun clientRefusesToStartWithoutMulticore() {
        // The mod is loaded on a bare HybridServer, without starting it.
        val e = assertThrows<IllegalStateException> { HybridServer().loadMod("forgelin") }
        // e.message is also passed as the failure message, so a different error shows its own
        // text.
        assertTrue(e.message!!.startsWith("Multicore required"), e.message)
        // nothing hooked the overlay: the vanilla list stays
        assertFalse(MinecraftForge.EVENT_BUS.post(RenderGameOverlayEvent.Pre(ElementType.PLAYER_LIST)))
    }
}
