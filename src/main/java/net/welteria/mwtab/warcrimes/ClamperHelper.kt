/*
 * Clamps num between two bounds given in either order. For example, clamp(10, 0, 15) gives 10,
 * because sorting the bounds first keeps coerceIn from rejecting a reversed range.
 */
package net.welteria.mwtab.warcrimes

object ClamperHelper {
    fun clamp(a: Int, b: Int, num: Int): Int {
        val l = Math.min(a, b)
        val h = Math.max(a, b)
        return num.coerceIn(l, h)
    }

    fun clamp(a: Double, b: Double, num: Double): Double {
        val l = Math.min(a, b)
        val h = Math.max(a, b)
        return num.coerceIn(l, h)
    }
}
