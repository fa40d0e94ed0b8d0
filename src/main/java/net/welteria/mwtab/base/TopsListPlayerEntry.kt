/*
 * Holds a name and a subtitle to show in one slot of a top-three table.
 */
package net.welteria.mwtab.base

data class TopsListPlayerEntry(val name: String,
							   val subTitle: String)
