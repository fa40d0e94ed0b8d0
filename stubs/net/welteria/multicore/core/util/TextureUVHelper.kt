// Stand-in for the multicore renderer library (only the members this project calls).
package net.welteria.multicore.core.util

class TextureUVHelper(private val width: Int, private val height: Int) {
    /** Pixel position in the atlas to (u, v) in 0..1. */
    fun getUV(x: Int, y: Int) = Pair(x.toDouble() / width, y.toDouble() / height)
}
