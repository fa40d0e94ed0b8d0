/*
 * Holds tab-list state: the player rows, server stats, and two top-three tables, which clear
 * resets together. Joins and leaves mark the list as unsorted, and orderedPlayersList sorts it
 * again only on its next call.
 */
package net.welteria.mwtab.core

import net.welteria.mwtab.base.TabListPlayerEntry
import net.welteria.mwtab.base.TopsListPlayerEntry

object TabListData {

	private var displayPlayers: MutableList<TabListPlayerEntry> = ArrayList()

	private var isOrdered = false

	var branchName = "UNKNOWN_BRANCH"

	var tps = 20
	var ping = 0

	var maxOnline = 100

	var onlineTop: Array<TopsListPlayerEntry?> = Array(3) { TopsListPlayerEntry("DEFAULT", "999h") }
	var moneyTop: Array<TopsListPlayerEntry?> = Array(3) { TopsListPlayerEntry("DEFAULT", "99999$") }

	fun clear() {
		displayPlayers = ArrayList()

		isOrdered = false

		branchName = "UNKNOWN_BRANCH"

		tps = 20
		ping = 0

		maxOnline = 100

		onlineTop = Array(3) { TopsListPlayerEntry("DEFAULT", "999h") }
		moneyTop = Array(3) { TopsListPlayerEntry("DEFAULT", "99999$") }
	}

	fun playerJoin(player: TabListPlayerEntry) {
		displayPlayers.add(player)
		isOrdered = false
	}

	fun playerLeave(player: TabListPlayerEntry) {
		displayPlayers.remove(player)
		isOrdered = false
	}

	fun orderedPlayersList(): List<TabListPlayerEntry> {
		if (isOrdered) {
			return displayPlayers
		}
		// Sorts by weight in ascending order, then reverses the result, so the highest weight
		// comes first. For example, weights 1, 5, 3 become 5, 3, 1, and entries with equal weight
		// end up in reverse join order.
		displayPlayers = displayPlayers.sortedBy { it.listWeight }.reversed().toMutableList()
		isOrdered = true
		return displayPlayers
	}

}
