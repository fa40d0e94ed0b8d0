// Stand-in for the multicore renderer library (only the members this project calls).
package net.welteria.multicore.core.render.font

import java.util.concurrent.ConcurrentHashMap

object CachingFontMapHandler {
    private val fonts = ConcurrentHashMap<String, ModernFontMapData>()

    fun find(name: String): ModernFontMapData = fonts.computeIfAbsent(name) { ModernFontMapData(it) }
}
