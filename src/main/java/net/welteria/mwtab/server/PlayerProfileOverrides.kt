/*
 * Holds admin overrides for one player and lays them over a tab-list entry.
 */
package net.welteria.mwtab.server

import net.welteria.mwtab.base.TabListPlayerEntry

data class PlayerProfileOverrides(
		var prefix: String? = null,
		var gradientFrom: Int? = null,
		var gradientTo: Int? = null,
		var listWeight: Int? = null
) {
	/**
	 * Each non-null override replaces the matching entry field, a null keeps the entry's value,
	 * and a new copy is returned.
	 */
	fun applyTo(it: TabListPlayerEntry): TabListPlayerEntry {
		val prefix = this.prefix ?: it.prefix

		val gradientFrom = this.gradientFrom ?: it.gradientFrom
		val gradientTo = this.gradientTo ?: it.gradientTo
		val listWeight = this.listWeight ?: it.listWeight

		return it.copy(prefix = prefix, gradientFrom = gradientFrom, gradientTo = gradientTo, listWeight = listWeight)
	}
}
