/*
 * Stand-in for the maker's content server (ads list, effect and frame lists and files): serves the
 * files under stubs/server/content over HTTP on 127.0.0.1, for the tests and the start.
 */
package contentserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class ContentServer {
    /** The setting ConfigLibs reads (ConfigLibs.KEY_SERVER). */
    private static final String KEY_SERVER = "content.server";
    private static final File ROOT = new File("stubs/server/content");

    /**
     * Starts the server on a free port once per JVM and points the app's setting at it; returns the
     * base URL.
     */
    public static synchronized String start() throws IOException {
        String base = System.getProperty(KEY_SERVER);
        if (base != null) {
            return base;
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            File file = new File(ROOT, exchange.getRequestURI().getPath());
            if (file.isFile()) {
                byte[] body = Files.readAllBytes(file.toPath());
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty(KEY_SERVER, base);
        return base;
    }
}
