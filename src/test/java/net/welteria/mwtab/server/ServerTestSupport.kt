package net.welteria.mwtab.server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import hybrid.HybridServer
import net.minecraft.command.ICommandSender
import net.minecraft.util.ChatComponentText
import net.welteria.mwtab.base.TopsListPlayerEntry
import net.welteria.mwtab.core.TabListData
import java.io.File

/** ServerDataHandler's file, in the working directory (target/test-run). */
val dataFile = File("mw_tab_data.json")

/**
 * Comparing parsed JsonObjects ignores key order and spacing.
 */
fun json(text: String): JsonObject = JsonParser.parseString(text).asJsonObject

/** Runs a command line as a sender that keeps what it is told. */
fun HybridServer.run(line: String): List<String> {
    val replies = mutableListOf<String>()
    // Each message sent to this sender is added to replies in order; the list is returned once the
    // command has run.
    server.executeCommand(object : ICommandSender {
        override fun func_70005_c_() = "Admin"
        override fun func_145747_a(message: ChatComponentText) {
            replies += message.func_150260_c()
        }
    }, line)
    return replies
}

/**
 * Accounts are keyed by the UUID from uuidOf(name); setting a balance again replaces the whole
 * account.
 */
fun HybridServer.money(vararg balances: Pair<String, Double>) =
    balances.forEach { (name, amount) -> essentials.setBalance(name, HybridServer.uuidOf(name), amount) }

/** The client's tab in display order, "name prefix gradientFrom gradientTo weight". */
fun tab() = TabListData.orderedPlayersList().map { "${it.name} ${it.prefix} ${it.gradientFrom} ${it.gradientTo} ${it.listWeight}" }

/**
 * String templates print null, so an empty place reads "null null".
 */
fun tops(top: Array<TopsListPlayerEntry?>) = top.map { "${it?.name} ${it?.subTitle}" }
