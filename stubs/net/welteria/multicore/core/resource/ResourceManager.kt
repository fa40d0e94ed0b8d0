// Stand-in for the multicore renderer library (only the members this project calls).
package net.welteria.multicore.core.resource

import java.awt.image.BufferedImage
import javax.imageio.ImageIO
import net.welteria.multicore.api.resource.IMCTexture
import net.welteria.multicore.api.resource.MCResource

object ResourceManager {
    private class ImageTexture(val image: BufferedImage) : IMCTexture {
        override fun bind() {}
    }

    /** Loads assets/minecraft/<path> from the classpath; throws when it is missing or not an image. */
    fun getTexture(resource: MCResource): IMCTexture {
        val location = "assets/minecraft/${resource.path}"
        val stream = ResourceManager::class.java.classLoader.getResourceAsStream(location)
            ?: throw IllegalStateException("Missing texture $resource ($location not on the classpath)")
        val image = stream.use { ImageIO.read(it) } ?: throw IllegalStateException("Not an image: $location")
        return ImageTexture(image)
    }

    fun getDynamicTexture(image: BufferedImage): IMCTexture = ImageTexture(image)
}
