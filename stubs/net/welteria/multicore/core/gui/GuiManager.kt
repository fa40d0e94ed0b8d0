// Stand-in for the multicore renderer library (only the members this project calls).
package net.welteria.multicore.core.gui

class ScreenResolution(val viewWidth: Int, val viewHeight: Int)

object GuiManager {
    private val resolution = ScreenResolution(1920, 1080)

    fun resetGuiScale() {}

    fun getScreenResolution() = resolution
}
