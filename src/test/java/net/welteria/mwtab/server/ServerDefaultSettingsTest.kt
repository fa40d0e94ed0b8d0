/*
 * Starts a host with no settings file, lets a player join, and compares the file then on disk with
 * the expected defaults. Both sides are parsed with Gson, so whitespace and key order do not
 * matter.
 */
package net.welteria.mwtab.server

import hybrid.HybridServer
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

/** No mw_tab_data.json when ServerDataHandler is first touched in this JVM. */
class ServerDefaultSettingsTest {
    @Test
    fun `a missing settings file is written from the built-in defaults`() {
        // The file is deleted first so that the host starts without one.
        dataFile.delete()
        val host = HybridServer().start()
        try {
            host.join("Alice", null, null)
            // The defaults hold a sample player override and an unknown_group entry, and both
            // blacklists are empty.
            assertEquals(json("""{"branchName": "UNKNOWN_BRANCH",
                "defaultProfile": {"prefix": "Игрок", "gradientFrom": 0, "gradientTo": 0, "listWeight": 0},
                "profileOverrides": {"SamplePlayer": {"prefix": "Арбузер", "gradientFrom": 0, "gradientTo": 0, "listWeight": 1000}},
                "groupDefaults": {"unknown_group": {"prefix": "unknown_group", "gradientFrom": 16711680, "gradientTo": 16711680, "listWeight": 0}},
                "blockFromMoneyTops": [], "blockFromPlaytimeTops": []}"""), json(dataFile.readText()))
        } finally {
            // Cleanup runs in finally, so a failed comparison still disables forgery and removes
            // the written file.
            host.disableForgery()
            dataFile.delete()
        }
    }
}
