/*
 * Holds one tab-list row. Equality and hashing use only the name, so removing an entry matches by
 * name whatever its prefix, colours or weight are.
 */
package net.welteria.mwtab.base

data class TabListPlayerEntry(val name: String,
							  var prefix: String,
							  var gradientFrom: Int,
							  var gradientTo: Int,
							  var listWeight: Int) {

	override fun hashCode(): Int {
		return name.hashCode()
	}

	override fun equals(other: Any?): Boolean {
		return other is TabListPlayerEntry && other.name == name
	}

}
