/*
 * Both functions run the block inline; the typed one returns its result.
 */
package net.welteria.mwtab.warcrimes

inline fun serverCode(block: () -> Unit) {
    block()
}

inline fun <T> typedServerCode(block: () -> T): T = block()
