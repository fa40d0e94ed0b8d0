/*
 * Font extensions that shorten text with a trailing '...' to fit a pixel width, draw that text
 * centred, or draw text so it ends at the current origin.
 */
package net.welteria.mwtab.warcrimes

import net.welteria.multicore.core.render.GLManager
import net.welteria.multicore.core.render.font.ModernFontMapData

fun ModernFontMapData.computeStringCutoff(text: String, maxWidth: Int, targetFontSize: Int = originalFontSize): String {
    return if (strWidth(text, targetFontSize) <= maxWidth) text
    else {
        var currentStringVersion = text
        // Drops one character per pass until the text plus '...' fits. If nothing fits, the result
        // is just '...', even if that is wider than maxWidth.
        while (strWidth("$currentStringVersion...", targetFontSize) > maxWidth && currentStringVersion.isNotEmpty()) {
            currentStringVersion = currentStringVersion.substring(0, currentStringVersion.length - 1)
        }
        "$currentStringVersion..."
    }
}

fun ModernFontMapData.drawHorizontallyCenteredStringWithMaxWidth(
    text: String,
    maxWidth: Int,
    targetFontSize: Int = originalFontSize
) =
    drawHorizontallyCenteredString(computeStringCutoff(text, maxWidth, targetFontSize), targetFontSize)

fun ModernFontMapData.drawStringRightAligned(text: String, targetFontSize: Int = originalFontSize): Double {
    val width = strWidth(text, targetFontSize).toDouble()
    GLManager.pushMatrix()
    // The left shift by the measured width is undone by the matrix pop, and the width is returned
    // for layout.
    GLManager.translateD(-width, 0.0, 0.0)
    drawString(text, targetFontSize)
    GLManager.popMatrix()
    return width
}
