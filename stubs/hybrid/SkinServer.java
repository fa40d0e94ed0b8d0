// Stand-in for the skin server the client downloads player heads from: a local HTTP server on
// 127.0.0.1 that serves a blank 64x64 skin PNG for every /skins/<name>.png.
package hybrid;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

public class SkinServer {
    /** Starts it on a free port and points the client's mwtab.skinServer setting at it. */
    public static HttpServer start() throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB), "png", png);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/skins/", exchange -> {
            exchange.sendResponseHeaders(200, png.size());
            try (OutputStream body = exchange.getResponseBody()) {
                png.writeTo(body);
            }
        });
        server.start();
        System.setProperty("mwtab.skinServer", "http://127.0.0.1:" + server.getAddress().getPort() + "/skins");
        return server;
    }
}
