/*
 * Checks that a settings file written before the host starts is read. This covers the branch, the
 * default profile, a player override, group defaults and both blacklists. It also traces how
 * getProfileDisplay builds a profile field by field from defaults, the Vault prefix, the group and
 * the player override.
 */
package net.welteria.mwtab.server

import hybrid.HybridServer
import net.welteria.mwtab.core.TabListData
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test

/** A present mw_tab_data.json, written before ServerDataHandler is first touched in this JVM. */
class ServerSettingsTest {
    companion object {
        @JvmStatic
        @BeforeAll
        fun writeSettings() = dataFile.writeText("""{"branchName": "beta",
            "defaultProfile": {"prefix": "Guest", "gradientFrom": 1, "gradientTo": 2, "listWeight": 3},
            "profileOverrides": {"Bob": {"prefix": "Boss", "listWeight": 90}},
            "groupDefaults": {"vip": {"prefix": "VIP", "gradientTo": 7}},
            "blockFromMoneyTops": ["Bob"], "blockFromPlaytimeTops": ["Alice"]}""")
    }

    /**
     * Each test's host starts after the settings file is already in place.
     */
    private val host = HybridServer().start().also { TabListData.clear() }

    @AfterEach
    fun stop() {
        host.disableForgery()
        dataFile.delete()
    }

    @Test
    fun `settings are read at start - branch, default profile, overrides, blacklists`() {
        host.money("Alice" to 5.0, "Bob" to 9.0)
        host.join("Alice", "vip", null)
        host.join("Bob", "member", "[B]")
        host.tick(1, 3_600_000)
        host.run("mwtab top reload")
        host.join("Carl", "member", "[C]")
        assertEquals("beta", TabListData.branchName)
        // Alice takes VIP and gradientTo 7 from the vip group, and 1 and 3 from the defaults.
        // Bob's override beats his Vault prefix [B] and sets weight 90. Carl's group has no entry,
        // so his Vault prefix [C] replaces "Guest".
        assertEquals(listOf("Alice VIP 1 7 3", "Bob Boss 1 2 90", "Carl [C] 1 2 3"), tab().sorted())
        // Bob is barred from money tops, so only Alice's 5$ is listed. Carl joined after the
        // reload and is missing from both tops.
        assertEquals(listOf("Alice 5$"), tops(TabListData.moneyTop))
        // Alice is barred from playtime tops, leaving Bob's one hour.
        assertEquals(listOf("Bob 1h"), tops(TabListData.onlineTop))
    }

    @Test
    fun `profile layers - defaults, then Vault prefix, then group, then player, field by field`() {
        fun shown(name: String, group: String, vaultPrefix: String) = ServerDataHandler.getProfileDisplay(name, group, vaultPrefix)
            .let { listOf(it.prefix, it.gradientFrom, it.gradientTo, it.listWeight) }
        // A group with no entry keeps the defaults 1, 2, 3 and only takes the Vault prefix.
        assertEquals(listOf<Any>("[E]", 1, 2, 3), shown("Eve", "member", "[E]"))
        assertEquals(listOf<Any>("VIP", 1, 7, 3), shown("Eve", "vip", "[E]"))
        // Bob's override replaces the prefix and weight, while gradientTo 7 still comes from the
        // vip group.
        assertEquals(listOf<Any>("Boss", 1, 7, 90), shown("Bob", "vip", "[E]"))
    }
}
