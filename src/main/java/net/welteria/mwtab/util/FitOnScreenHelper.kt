/*
 * Builds a GL transform that centres a maxWidth by maxHeight area on screen and scales it down
 * uniformly to fit, never enlarging it.
 */
package net.welteria.mwtab.util

import net.welteria.multicore.core.gui.GuiManager
import net.welteria.multicore.core.render.GLManager

object FitOnScreenHelper {
    fun transformToFitOnScreen(maxWidth: Double, maxHeight: Double) {
        val screen = GuiManager.getScreenResolution()
        val horizontalLimitation = minOf(screen.viewWidth.toDouble(), maxWidth)
        val horizontalScaleNeeded = horizontalLimitation / maxWidth
        val verticalLimitation = minOf(screen.viewHeight.toDouble(), maxHeight)
        val verticalScaleNeeded = verticalLimitation / maxHeight
        // Example: a 1000x500 area on an 800x600 view gives factors 0.8 and 1.0, so 0.8 is used.
        val minDownscaleToFit = minOf(horizontalScaleNeeded, verticalScaleNeeded)
        GLManager.translateD(screen.viewWidth / 2.0, screen.viewHeight / 2.0, 0.0)
        GLManager.scaleD(minDownscaleToFit, minDownscaleToFit, minDownscaleToFit)
        GLManager.translateD(-maxWidth / 2.0, -maxHeight / 2.0, 0.0)
    }
}
