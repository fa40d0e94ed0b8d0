/*
 * Handles the server-side /mwtab admin command, which edits per-player tab-list overrides and top
 * blacklists. The main method picks a sub-command by the first argument and hands the rest to a
 * handler. The color, prefix and weight handlers all follow the same order: look up the player,
 * change the stored override, save it with writeConfigurationAndData, then call refreshProfile.
 * Any missing argument surfaces as one generic "bad arguments" CommandException.
 */
package net.welteria.mwtab.server

import net.minecraft.command.CommandBase
import net.minecraft.command.CommandException
import net.minecraft.command.ICommandSender
import net.minecraft.util.ChatComponentText

object MWTabAdminCommand : CommandBase() {

	override fun func_71517_b(): String {
		return "mwtab"
	}

	override fun func_71518_a(sender: ICommandSender): String {
		return "/mwtab"
	}

	/**
	 * With no arguments the sender gets a hint and nothing else runs; every other path either
	 * dispatches or throws.
	 */
	override fun func_71515_b(sender: ICommandSender, args: Array<String>) {
		if (args.isEmpty()) {
			sender.func_145747_a(ChatComponentText("§9[MWTab] §e- §bУкажите параметры."))
			return
		}

		try {
			when {
				// The sub-command word is stripped, so each handler sees its own arguments
				// starting at index 0.
				args[0] == "color" -> processColor(sender, args.copyOfRange(1, args.size))
				args[0] == "prefix" -> processPrefix(sender, args.copyOfRange(1, args.size))
				args[0] == "weight" -> processWeight(sender, args.copyOfRange(1, args.size))
				args[0] == "top" -> processTop(sender, args.copyOfRange(1, args.size))
				args[0] == "help" -> {
					// /mwtab help [x]
					if (args.size == 1) {
						// /mwtab help
						sender.func_145747_a(ChatComponentText(categoryHelp("color", "Команды для работы с цветом в табе")))
						sender.func_145747_a(ChatComponentText(categoryHelp("prefix", "команды для работы с префиксом в табе")))
						sender.func_145747_a(ChatComponentText(categoryHelp("top", "Команды для работы с топом в табее")))
					} else {
						when {
							args[1] == "color" -> {
								sender.func_145747_a(ChatComponentText(commandHelp("color [nick] [color]", "Задать цвет фона для определенного игрока")))
								sender.func_145747_a(ChatComponentText(commandHelp("color [nick] [color] [color]", "Задать цвет фона для определенного игрока")))
								sender.func_145747_a(ChatComponentText(commandHelp("color [nick] reset", "Сбросить цвет до дефолтного определенному игроку")))
							}
							args[1] == "prefix" -> {
								sender.func_145747_a(ChatComponentText(commandHelp("prefix [nick] [prefix]", "Задать кастомный префикс")))
								sender.func_145747_a(ChatComponentText(commandHelp("prefix [nick] reset", "Сбросить кастомный префикс до дефолтного")))
							}
							args[1] == "top" -> {
								sender.func_145747_a(ChatComponentText(commandHelp("top reload", "Заново отправить топы всем игрокам")))
								sender.func_145747_a(ChatComponentText(commandHelp("top addblacklist [nick] [category]", "добавить игрока в черный список в определенную категорию (если указать all, то игрок будет добавлен во все топы)")))
								sender.func_145747_a(ChatComponentText(commandHelp("top remblacklist [nick] [category]", "убрать игрока из черного списка в определенной категории (если указать all, то игрок будет добавлен во все топы)")))
							}
							else -> throw IndexOutOfBoundsException()
						}
					}
				}
				else -> throw CommandException("Неизвестная под-команда.")
			}
		} catch(ex: IndexOutOfBoundsException) {
			throw CommandException("Плохие аргументы.")
		}
	}

	private fun processColor(sender: ICommandSender, args: Array<String>) {
		val player = func_82359_c(sender, args[0])

		// Both stay null on "reset", and null clears the override back to the entry's own value.
		var setFrom: Int? = null
		var setTo: Int? = null

		if (!args[1].equals("reset", ignoreCase = true)) {
			// Parsed as hex, so "ff8800" gives 16746496; with a single color the gradient starts
			// and ends on that value.
			setFrom = args[1].toInt(16)
			setTo = setFrom

			if (args.size >= 3)
				setTo = args[2].toInt(16)
		}

		val profile = ServerDataHandler.getProfileOverride(player.func_70005_c_())

		profile.gradientFrom = setFrom
		profile.gradientTo = setTo

		ServerDataHandler.writeConfigurationAndData()

		ServerHandler.refreshProfile(player)
		sender.func_145747_a(ChatComponentText("Цвет градиента игрока ${player.func_70005_c_()} изменён."))
	}

	private fun processPrefix(sender: ICommandSender, args: Array<String>) {
		val player = func_82359_c(sender, args[0])

		var setTo: String? = null

		if (!args[1].equals("reset", ignoreCase = true))
			// Everything after the nick is joined back with spaces, so "prefix Steve [VIP] Hero"
			// stores "[VIP] Hero".
			setTo = args.copyOfRange(1, args.size).joinToString(separator = " ")

		val profile = ServerDataHandler.getProfileOverride(player.func_70005_c_())

		profile.prefix = setTo

		ServerDataHandler.writeConfigurationAndData()

		ServerHandler.refreshProfile(player)
		sender.func_145747_a(ChatComponentText("Префикс игрока ${player.func_70005_c_()} изменён."))
	}

	private fun processWeight(sender: ICommandSender, args: Array<String>) {
		val player = func_82359_c(sender, args[0])

		var setTo: Int? = null

		// "reset" is matched in any letter case; anything else goes through func_71526_a as the
		// new weight.
		if (!args[1].equals("reset", ignoreCase = true))
			setTo = func_71526_a(sender, args[1])

		val profile = ServerDataHandler.getProfileOverride(player.func_70005_c_())

		profile.listWeight = setTo

		ServerDataHandler.writeConfigurationAndData()

		ServerHandler.refreshProfile(player)
		sender.func_145747_a(ChatComponentText("Приоритет порядка игрока ${player.func_70005_c_()} изменён."))
	}

	private fun processTop(sender: ICommandSender, args: Array<String>) {
		// Reload needs no nick or category, so it is checked before args[1] and args[2] are read.
		if (args[0] == "reload") {
			ServerHandler.syncTopsGlobal()

			sender.func_145747_a(ChatComponentText("Топы отправлены всем игрокам."))
			return
		}

		// top addblacklist|remblacklist [nick] [category]
		val player = func_82359_c(sender, args[1])
		val category = args[2]
		// The category is checked before the action word, so a bad category is reported even when
		// the action is also wrong.
		if (category !in listOf("all", "balance", "online")) throw CommandException("Неизвестная категория \"$category\".")
		val list = when (category) {
			"online" -> listOf(ServerDataHandler.onlineTopBlock)
			"balance" -> listOf(ServerDataHandler.balanceTopBlock)
			"all" -> listOf(ServerDataHandler.onlineTopBlock, ServerDataHandler.balanceTopBlock)
			else -> throw IllegalStateException();
		}
		val doAdd = when (args[0]) {
			"addblacklist" -> true
			"remblacklist" -> false
			else -> throw CommandException("Неизвестное действие \"${args[0]}\".")
		}

		// Saved at once like the other settings; "top reload" sends the tops again.
		list.forEach {
			// Entries are keyed by player name; "all" applies the same add or remove to both
			// lists.
			if (doAdd) it.add(player.func_70005_c_()) else it.remove(player.func_70005_c_())
		}
		// Saved, but unlike the other handlers no profile refresh is sent here.
		ServerDataHandler.writeConfigurationAndData()

		sender.func_145747_a(ChatComponentText("Черный список топов обновлён."))
	}

	private fun categoryHelp(cat: String, msg: String) =
			"§9/mwtab §6[$cat] §e- §b$msg"

	private fun commandHelp(cmd: String, msg: String) =
			"§9/mwtab §6$cmd §e- §b$msg"
}
