// Stand-in for the multicore renderer library (only the members this project calls).
package net.welteria.multicore.core.util

object RenderUtil {
    fun rect(x: Double, y: Double, width: Double, height: Double) {}
    fun texturedRect(x: Double, y: Double, width: Double, height: Double) {}
}
