package net.welteria.mwtab.client

import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import javax.imageio.ImageIO
import net.welteria.mwtab.core.PlayerSkinCache
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class SkinDownloadTest {
    @Test
    fun headIsDownloadedFromTheSkinServerInTheBackground() {
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB), "png", it) }.toByteArray()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/skins/Alice.png") {
            it.sendResponseHeaders(200, png.size.toLong())
            it.responseBody.use { body -> body.write(png) }
        }
        server.start()
        try {
            System.setProperty("mwtab.skinServer", "http://127.0.0.1:${server.address.port}/skins")
            assertNull(PlayerSkinCache.getSkin("Alice"))
            val deadline = System.currentTimeMillis() + 5000
            while (PlayerSkinCache.getSkin("Alice") == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
            assertNotNull(PlayerSkinCache.getSkin("Alice"))
        } finally {
            server.stop(0)
        }
    }
}
