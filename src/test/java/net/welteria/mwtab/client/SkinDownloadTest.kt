/*
 * Checks that PlayerSkinCache has no head for a player at first, then fetches it from a local
 * SkinServer in the background.
 */
package net.welteria.mwtab.client

import hybrid.SkinServer
import net.welteria.mwtab.core.PlayerSkinCache
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class SkinDownloadTest {
    @Test
    fun headIsDownloadedFromTheSkinServerInTheBackground() {
        val server = SkinServer.start()
        try {
            // The first call gives null at once and does not wait for the download.
            assertNull(PlayerSkinCache.getSkin("Alice"))
            val deadline = System.currentTimeMillis() + 5000
            // Polls every 20 ms for at most 5 s, then lets assertNotNull report a timeout.
            while (PlayerSkinCache.getSkin("Alice") == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
            assertNotNull(PlayerSkinCache.getSkin("Alice"))
        } finally {
            // The server is stopped in finally, even when an assertion fails.
            server.stop(0)
        }
    }
}
