/*
 * Checks mouse-wheel scrolling of the tab overlay. Each ScrollEvent moves RenderTab's target
 * scroll, and each overlay render eases the displayed scroll toward it, held within how far the
 * list overflows its area. Both values are private static fields, read by reflection.
 */
package net.welteria.mwtab.client

import hybrid.HybridServer
import java.io.File
import net.minecraftforge.client.event.RenderGameOverlayEvent
import net.minecraftforge.client.event.RenderGameOverlayEvent.ElementType
import net.minecraftforge.common.MinecraftForge
import net.welteria.multicore.core.event.RootEvents
import net.welteria.multicore.core.event.events.general.ScrollEvent
import net.welteria.mwtab.RenderTab
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class OverlayScrollTest {
    @AfterEach
    fun cleanUp() {
        File("mw_tab_data.json").delete()
    }

    /**
     * getDouble(null) only works because both fields are static; setting isAccessible opens them
     * though they are private.
     */
    private fun scroll(field: String) =
        RenderTab::class.java.getDeclaredField(field).apply { isAccessible = true }.getDouble(null)

    @Test
    fun wheelEasesTheListWithinItsHeight() {
        val host = HybridServer().start()
        // 30 players: 8 rows, 7 * 80 + 60 = 620 px in a 540 px area, so the list scrolls 80 px
        repeat(30) { host.join("Player$it", null, null) }
        val tab = { MinecraftForge.EVENT_BUS.post(RenderGameOverlayEvent.Pre(ElementType.PLAYER_LIST)) }
        tab()
        // Traced: a wheel delta of -10 puts the target at -5, while one frame eases the display
        // only to -1. A delta of -1000 overshoots and is held at -80, the whole overflow, and the
        // display reaches it in that frame. A delta of +1000 is held at 0.
        val frames = listOf(-10, -1000, 1000).map {
            RootEvents.post(ScrollEvent(it))
            tab()
            scroll("targetScroll") to scroll("displayScroll")
        }
        assertEquals(listOf(-5.0 to -1.0, -80.0 to -80.0, 0.0 to 0.0), frames)
    }
}
