/*
 * Loads player skin textures lazily. The first request for a name starts an HTTP download on a
 * daemon thread and returns null. The download thread stores the decoded image, and a later call
 * on the caller's thread turns it into a texture and keeps it. Each name moves through three
 * collections in turn: pending downloads, downloaded images, and finished textures. Callers poll
 * getSkin or withSkin until the texture exists.
 */
package net.welteria.mwtab.core

import java.awt.image.BufferedImage
import java.net.HttpURLConnection
import java.net.URL
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.imageio.ImageIO
import net.welteria.multicore.api.resource.IMCTexture
import net.welteria.multicore.core.resource.ResourceManager

object PlayerSkinCache {

	/**
	 * Holds names with a download in flight; the set is concurrent because the download thread
	 * removes names from it.
	 */
	private val pending = Collections.newSetFromMap(ConcurrentHashMap<String, Boolean>())
	private val skinBufferedImages = ConcurrentHashMap<String, BufferedImage?>()
	private val map = HashMap<String, IMCTexture?>()

	private val fetchSkinsPool: ExecutorService = Executors.newCachedThreadPool {
		val thread = Thread(it); thread.name = "MW-TAB Skins download thread"; thread.isDaemon = true; return@newCachedThreadPool thread
	}

	fun getSkin(playerName: String): IMCTexture? {

		val texture = map[playerName]
		if (texture != null) {
			return texture
		}

		val image = skinBufferedImages[playerName]
		if (image != null) {
			val mcTex = ResourceManager.getDynamicTexture(image)
			map[playerName] = mcTex
			skinBufferedImages.remove(playerName)
			return mcTex
		}

		// 1 connection is enough for our case...
		if (pending.contains(playerName)) {
			return null
		}
		pending += playerName

		fetchSkinsPool.submit {
			// The base address can be overridden with the mwtab.skinServer system property, and
			// the file requested is the player name plus .png.
			val url = URL("${System.getProperty("mwtab.skinServer", "https://skins.example/game/v2/skin")}/$playerName.png")
			val req = url.openConnection() as HttpURLConnection
			req.setRequestProperty("User-Agent", "silly skin downloader 3000")

			val img = req.inputStream.use { ImageIO.read(it) }
			// skins are square or twice as wide as they are tall
			if (img != null && img.height.toLong() * 2 >= img.width.toLong()) {
				// draw onto a square canvas as wide as the source image
				val fixedImg = extend(img, img.width, img.width)
				img.flush()
				skinBufferedImages[playerName] = fixedImg
				pending.remove(playerName)
			}
		}

		return null
	}

	/**
	 * Draws the source at the top-left of a transparent ARGB canvas, so a 64x32 skin becomes 64x64
	 * with an empty lower half.
	 */
	private fun extend(img: BufferedImage, newW: Int, newH: Int): BufferedImage {
		val dimg = BufferedImage(newW, newH, BufferedImage.TYPE_INT_ARGB)
		val g2d = dimg.createGraphics()
		g2d.drawImage(img, 0, 0, null)
		g2d.dispose()
		return dimg
	}

	fun withSkin(playerName: String, code: (IMCTexture) -> Unit) {
		val skin = getSkin(playerName)
		if (skin != null) {
			code(skin)
		}
	}

}
