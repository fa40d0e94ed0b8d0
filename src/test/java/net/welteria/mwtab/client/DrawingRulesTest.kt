/*
 * Checks two drawing helpers: cutting a string with an ellipsis so it fits a pixel width, and
 * clamping a value between two bounds given in either order.
 */
package net.welteria.mwtab.client

import net.welteria.multicore.core.render.font.CachingFontMapHandler
import net.welteria.mwtab.warcrimes.ClamperHelper
import net.welteria.mwtab.warcrimes.computeStringCutoff
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class DrawingRulesTest {
    @Test
    fun namesThatDoNotFitAreCutWithAnEllipsis() {
        // the stand-in font: 10 px per character at size 20
        val font = CachingFontMapHandler.find("montserrat_medium.ttf")
        // At 10 px per character, "Alexander" is 9 characters wide, which is exactly 90 px, so it
        // fits whole.
        assertEquals("Alexander", font.computeStringCutoff("Alexander", 90, 20))
        // At 80 px it no longer fits. "Alexa..." is 8 characters, or 80 px, so the three dots
        // count toward the width.
        assertEquals("Alexa...", font.computeStringCutoff("Alexander", 80, 20))
    }

    @Test
    fun clampTakesBoundsInEitherOrder() {
        // The first two arguments are the bounds in any order and the third is the value. Here 5
        // is above the range -80..0 and becomes 0.
        assertEquals(0, ClamperHelper.clamp(0, -80, 5))
        assertEquals(-80, ClamperHelper.clamp(0, -80, -500))
        assertEquals(-7, ClamperHelper.clamp(-80, 0, -7))
        assertEquals(-80.0, ClamperHelper.clamp(-80.0, 0.0, -500.0))
        assertEquals(0.0, ClamperHelper.clamp(0.0, -80.0, 20.0))
        assertEquals(-7.5, ClamperHelper.clamp(0.0, -80.0, -7.5))
    }
}
