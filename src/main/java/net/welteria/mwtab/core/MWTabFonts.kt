/*
 * Looks up the shared primary font once through the caching font handler, when the object is first
 * used.
 */
package net.welteria.mwtab.core

import net.welteria.multicore.core.render.font.CachingFontMapHandler
import net.welteria.multicore.core.render.font.ModernFontMapData

object MWTabFonts {

	val PRIMARY_FONT: ModernFontMapData = CachingFontMapHandler.find("montserrat_medium.ttf")

}
