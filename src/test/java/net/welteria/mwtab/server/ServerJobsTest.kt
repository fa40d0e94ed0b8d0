/*
 * Drives the server side of the tab mod on a HybridServer and checks what reaches TabListData,
 * which holds the client's view. It covers entries on join and leave, metrics every 20 ticks,
 * money and playtime tops with their blacklists, the mwtab commands and their saved settings, and
 * ordering by weight. Each test gets a fresh host, and TabListData is cleared when the host is
 * made.
 */
package net.welteria.mwtab.server

import hybrid.HybridServer
import net.welteria.mwtab.base.TabListPlayerEntry
import net.welteria.mwtab.base.TopsListPlayerEntry
import net.welteria.mwtab.core.TabListData
import net.welteria.mwtab.net.NetworkManager
import net.welteria.mwtab.net.packets.S2CTopsPacket
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ServerJobsTest {
    /**
     * TabListData is shared state, so it is cleared for every test instance right after that
     * test's host starts.
     */
    private val host = HybridServer().start().also { TabListData.clear() }

    @AfterEach
    fun stop() {
        // Deleting the data file keeps the overrides and blacklists saved by commands from
        // reaching the next test.
        host.disableForgery()
        dataFile.delete()
    }

    @Test
    fun `join fills every tab once, the joining client gets the whole list, leave removes the entry`() {
        host.join("Alice", "admin", "[Admin]")
        host.join("Bob", null, null)
        // Bob has no group and no prefix, so he gets the unknown_group profile (red 16711680 at
        // both ends). Alice gets her Vault prefix with a 0 gradient. All weights are 0, so the
        // lists are sorted to compare them.
        assertEquals(listOf("Alice [Admin] 0 0 0", "Bob unknown_group 16711680 16711680 0"), tab().sorted())
        host.leave("Alice")
        host.join("Carl", "member", "[C]") // the client now
        assertEquals(listOf("Bob unknown_group 16711680 16711680 0", "Carl [C] 0 0 0"), tab().sorted())
        host.leave("Bob")
        assertEquals(listOf("Carl [C] 0 0 0"), tab())
    }

    @Test
    fun `metrics reach the client once every 20 ticks`() {
        host.join("Alice", null, null)
        ServerDataHandler.branchName = "main-1"
        host.tick(100, 100) // the whole tick-time history: 100 ms a tick
        // A send sets maxOnline to 100, so resetting it to 0 shows whether a send has arrived.
        TabListData.maxOnline = 0
        var ticks = 0 // tick until the next send, then one second (20 ticks) to the one after
        // Ticks at most 20 times until the first send lands, which aligns the test with the send
        // cycle.
        while (TabListData.maxOnline == 0 && ticks++ < 20) host.tick(1, 100)
        TabListData.maxOnline = 0
        // 19 more ticks must send nothing, and the 20th must send again. tps is then 10, because
        // each tick took 100 ms.
        host.tick(19, 100)
        assertEquals(0, TabListData.maxOnline)
        host.tick(1, 100)
        assertEquals(listOf<Any>(10, 100, "main-1"), listOf(TabListData.tps, TabListData.maxOnline, TabListData.branchName))
        // Only a plausible range is checked for ping.
        assertTrue(TabListData.ping in 0..5000)
    }

    @Test
    fun `tops are sent on join and by top reload, three at most, highest first, blacklists left out`() {
        // Balances are set before anyone joins. Dan never joins but still counts for the money
        // top.
        host.money("Alice" to 1500.75, "Bob" to 300.0, "Carl" to 2000.0, "Dan" to 10.0)
        host.join("Alice", null, "[Admin]")
        // Joining sends the tops: the three highest balances, with cents dropped, so 1500.75 shows
        // as "1500$".
        assertEquals(listOf("Carl 2000$", "Alice 1500$", "Bob 300$"), tops(TabListData.moneyTop))
        // Each tick of 3 600 000 ms adds one hour for everyone online. That gives Alice 2h and
        // Bob, who joins in between, 1h.
        host.tick(1, 3_600_000)
        host.join("Bob", null, null)
        host.tick(1, 3_600_000)
        host.run("mwtab top addblacklist Alice balance")
        host.run("mwtab top addblacklist Bob online")
        assertEquals(listOf("Топы отправлены всем игрокам."), host.run("mwtab top reload"))
        // With Alice barred from the balance top, Dan moves up to third.
        assertEquals(listOf("Carl 2000$", "Bob 300$", "Dan 10$"), tops(TabListData.moneyTop))
        // Bob is barred from the online top, so only Alice is left, and the array holds that one
        // entry with no empty places.
        assertEquals(listOf("Alice 2h"), tops(TabListData.onlineTop))
        host.run("mwtab top remblacklist Alice all")
        host.run("mwtab top remblacklist Bob all")
        host.run("mwtab top reload")
        assertEquals(listOf("Carl 2000$", "Alice 1500$", "Bob 300$"), tops(TabListData.moneyTop))
        assertEquals(listOf("Alice 2h", "Bob 1h"), tops(TabListData.onlineTop))
        // an empty place stays empty on the client, the next one stays in its place
        NetworkManager.manager.sendToAll(S2CTopsPacket(arrayOf(TopsListPlayerEntry("Carl", "2000$"), null, TopsListPlayerEntry("Bob", "300$")), arrayOf()))
        // tops() renders a null entry as "null null".
        assertEquals(listOf("Carl 2000$", "null null", "Bob 300$"), tops(TabListData.moneyTop))
    }

    @Test
    fun `mwtab color, prefix and weight are saved and shown at once, reset clears them, help replies`() {
        host.join("Alice", "admin", "[Admin]")
        host.join("Bob", null, null)
        // Worked: ff0000 is 16711680 and 00ff00 is 65280. A single colour such as 0000ff sets both
        // ends to 255.
        val g = "\"gradientFrom\":16711680,\"gradientTo\":65280"
        // Each triple is a command, the override expected in the file afterwards, and Bob's
        // expected tab line. A reset removes only its own keys, and the shown value falls back to
        // the group default: unknown_group, 16711680, or weight 0.
        listOf(
            Triple("color Bob 0000ff", """{"gradientFrom":255,"gradientTo":255}""", "unknown_group 255 255 0"),
            Triple("color Bob ff0000 00ff00", "{$g}", "unknown_group 16711680 65280 0"),
            Triple("prefix Bob Big Boss", """{"prefix":"Big Boss",$g}""", "Big Boss 16711680 65280 0"),
            Triple("weight Bob 5", """{"prefix":"Big Boss",$g,"listWeight":5}""", "Big Boss 16711680 65280 5"),
            Triple("color Bob reset", """{"prefix":"Big Boss","listWeight":5}""", "Big Boss 16711680 16711680 5"),
            Triple("prefix Bob reset", """{"listWeight":5}""", "unknown_group 16711680 16711680 5"),
            Triple("weight Bob reset", "{}", "unknown_group 16711680 16711680 0"),
        ).forEach { (command, saved, shown) ->
            assertTrue(host.run("mwtab $command").single().endsWith("Bob изменён."), command)
            // The override is read back from disk right after the command, so every change must
            // already be saved.
            assertEquals(json(saved), json(dataFile.readText())["profileOverrides"].asJsonObject["Bob"], command)
            // The tab line is checked without a rejoin, so every change must reach the client at
            // once.
            assertEquals("Bob $shown", tab().first { it.startsWith("Bob") }, command)
        }
        // Expected line counts for help, help color, help prefix and help top.
        assertEquals(listOf(3, 3, 2, 3), listOf("", " color", " prefix", " top").map { host.run("mwtab help$it").size })
    }

    @Test
    fun `mwtab top blacklist changes are saved at once`() {
        host.join("Ann", null, null)
        fun saved(key: String) = json(dataFile.readText())[key].asJsonArray.map { it.asString }
        // "all" adds the player to both blacklists, while "balance" later removes them from the
        // money list only.
        host.run("mwtab top addblacklist Ann all")
        assertEquals(listOf(listOf("Ann"), listOf("Ann")), listOf(saved("blockFromMoneyTops"), saved("blockFromPlaytimeTops")))
        host.run("mwtab top remblacklist Ann balance")
        assertEquals(listOf(listOf(), listOf("Ann")), listOf(saved("blockFromMoneyTops"), saved("blockFromPlaytimeTops")))
    }

    @Test
    fun `mwtab errors - no arguments, unknown sub-command, bad arguments, unknown category, unknown player`() {
        host.join("Alice", null, null)
        val lines = listOf("mwtab", "mwtab paint", "mwtab color Alice", "mwtab top", "mwtab help nope",
            "mwtab top addblacklist Alice money", "mwtab weight Nobody 1")
        // "mwtab top" with nothing after it counts as bad arguments. "money" is rejected because
        // the categories used elsewhere are balance, online and all.
        assertEquals(listOf("§9[MWTab] §e- §bУкажите параметры.", "§cНеизвестная под-команда.", "§cПлохие аргументы.",
            "§cПлохие аргументы.", "§cПлохие аргументы.", "§cНеизвестная категория \"money\".", "§cThat player cannot be found"),
            lines.flatMap { host.run(it) })
    }

    @Test
    fun `the tab is ordered by weight, highest first, and sorted again after a join`() {
        // Entries go straight into TabListData, bypassing the server. Weights 1, 5 and 3 must come
        // out as 5, 3, 1.
        listOf(1, 5, 3).forEach { TabListData.playerJoin(TabListPlayerEntry("P$it", "", 0, 0, it)) }
        assertEquals(listOf("P5", "P3", "P1"), TabListData.orderedPlayersList().map { it.name })
        // A later join with weight 4 must land between P5 and P3, so the list is sorted again
        // after a join.
        TabListData.playerJoin(TabListPlayerEntry("P4", "", 0, 0, 4))
        assertEquals(listOf("P5", "P4", "P3", "P1"), TabListData.orderedPlayersList().map { it.name })
    }
}
