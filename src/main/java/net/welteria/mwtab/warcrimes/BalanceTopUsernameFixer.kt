/*
 * Keeps the part between the first and second ']' and removes each '§' code.
 */
package net.welteria.mwtab.warcrimes

import kotlin.text.Regex

fun fixBalanceTopUsername(str: String): String {
    return str.split("]").let { it[1] }.replace(Regex("§."), "")
}
