// Stand-in for the multicore renderer library (only the members this project calls).
package net.welteria.multicore.core.render.font

/** Measures text as half the font size per character and prints each drawn string as "[font] text". */
class ModernFontMapData(val name: String, val originalFontSize: Int = 24) {
    fun strWidth(text: String, size: Int): Int = text.length * size / 2

    fun drawString(text: String, size: Int) = println("[font] $text")

    fun drawHorizontallyCenteredString(text: String, size: Int) = drawString(text, size)
}
