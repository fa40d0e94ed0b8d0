/*
 * Renders the client tab once on a started host that has two players, a balance, a weight and
 * reloaded tops. It then checks the exact strings drawn, in order, by capturing System.out lines
 * that start with "[font] ".
 */
package net.welteria.mwtab.client

import hybrid.HybridServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import net.minecraftforge.client.event.RenderGameOverlayEvent
import net.minecraftforge.client.event.RenderGameOverlayEvent.ElementType
import net.minecraftforge.common.MinecraftForge
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class OverlayTest {
    @AfterEach
    fun cleanUp() {
        File("mw_tab_data.json").delete()
    }

    @Test
    fun tabDrawsTheServersListMetricsAndTopsInsteadOfTheVanillaList() {
        // The branch name is written before the host starts, so it is in place when the settings
        // are read and shows up in the header.
        File("mw_tab_data.json").writeText("""{"branchName":"Lobby"}""")
        val host = HybridServer().start()
        host.essentials.setBalance("Bob", HybridServer.uuidOf("Bob"), 1500.0)
        host.join("Alice", "admin", "[Admin]")
        host.join("Bob", "mod", "[Mod]")
        // 100 ticks of 100 ms each, so "tps: 10" (1000 / 100) is expected. That is 10 s in all,
        // which is why both playtimes show "0h".
        host.tick(100, 100)
        // A weight of 10 puts Bob above Alice in the drawn list, though he joined after her.
        host.server.executeCommand(host.server, "mwtab weight Bob 10")
        host.server.executeCommand(host.server, "mwtab top reload")

        val out = ByteArrayOutputStream()
        val console = System.out
        // Autoflush and UTF-8 keep every drawn line, including the Cyrillic headings, in the
        // buffer exactly as printed.
        System.setOut(PrintStream(out, true, "UTF-8"))
        try {
            // The ALL overlay is left alone, while PLAYER_LIST is cancelled so the vanilla list is
            // not drawn as well.
            assertFalse(MinecraftForge.EVENT_BUS.post(RenderGameOverlayEvent.Pre(ElementType.ALL)))
            assertTrue(MinecraftForge.EVENT_BUS.post(RenderGameOverlayEvent.Pre(ElementType.PLAYER_LIST)))
        } finally {
            // Restoring the console in finally keeps later output visible even if an assertion
            // fails.
            System.setOut(console)
        }
        // substring(7) drops the 7-character "[font] " prefix.
        val drawn = out.toString("UTF-8").lines().filter { it.startsWith("[font] ") }.map { it.substring(7) }
        assertEquals(listOf("tps: 10", "MythicalWorld", "Lobby", "online: 2/100", "Bob", "[Mod]", "Alice", "[Admin]",
            "Топ онлайна", "Alice", "0h", "Bob", "0h", "Топ богатства", "Bob", "1500$"), drawn)
    }
}
