package worldserver;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import com.sun.net.httpserver.HttpServer;

/**
 * A stand-in for the game's world web server, which can't be had. It listens on loopback as the
 * HTTP proxy that the gamepack tools fetch through and answers the proxied {@code GET}s for any
 * world host from a folder the user fills: {@code /k=5/jav_config.ws} answers the folder's
 * {@code jav_config.ws}, {@code /k=5/<jar name>} that file, anything else 404.
 */
public class WorldServer {

    private static final String PREFIX = "/k=5/";

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Paths.get(args[0]), Integer.parseInt(args[1]));
        System.out.println("Listening on " + server.getAddress());
    }

    public static HttpServer start(Path folder, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            // A proxied request names an absolute URI; only its path is looked at.
            String path = exchange.getRequestURI().getPath();
            String name = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : "";
            Path file = folder.resolve(name);
            if (!exchange.getRequestMethod().equals("GET") || name.isEmpty() || name.contains("/")
                    || !Files.isRegularFile(file)) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            byte[] content = Files.readAllBytes(file);
            exchange.sendResponseHeaders(200, content.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(content);
            }
        });
        server.start();
        return server;
    }
}
