/*
 * Sends every HTTP and HTTPS URL opened through java.net.URL to an in-process server that serves
 * files from a temporary directory. The first put() creates that directory, starts the server and
 * installs the process-wide URL handler factory. It then records the directory in a system
 * property so later calls reuse it. Tests write host/path files with put() before the app requests
 * them.
 */
package dramero.github.io.trendingreader;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Test helper: every http(s)://host/path the app asks for is answered by a server on 127.0.0.1 from
 * the file root/host/path, which the tests write with put(). No request leaves the machine.
 */
public final class LocalWeb {

    /**
     * Synchronized so concurrent first calls cannot both reach root() and try to install the URL
     * factory twice.
     */
    public static synchronized void put(String hostAndPath, String body) throws IOException {
        File file = new File(root(), hostAndPath);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), body.getBytes(StandardCharsets.UTF_8));
    }

    /** A fixture from src/test/resources/web/. */
    public static String fixture(String name) throws IOException {
        // Reads a classpath resource as UTF-8. A missing name makes getResourceAsStream return
        // null, so this throws NullPointerException.
        return new String(LocalWeb.class.getResourceAsStream("/web/" + name).readAllBytes(), StandardCharsets.UTF_8);
    }

    /**
     * URL.setURLStreamHandlerFactory may be set only once per JVM, so the localweb.root property
     * marks that setup has run. Once it is set, later calls just return the recorded directory.
     */
    private static File root() throws IOException {
        String dir = System.getProperty("localweb.root");
        if (dir != null) {
            return new File(dir);
        }
        final File root = Files.createTempDirectory("localweb").toFile();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                // Only the path is used, so query strings are dropped. For example,
                // /s.weibo.com/top/summary?cate=realtimehot reads the file
                // s.weibo.com/top/summary.
                File file = new File(root, exchange.getRequestURI().getPath());
                byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
                // A missing file gives 404 with no body. A response length of -1 means no body, so
                // an empty existing file returns 200 with no content.
                exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
        // Made before the factory is set, so it keeps the JDK's own http handler for the inner connections.
        final URL local = new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        URL.setURLStreamHandlerFactory(new URLStreamHandlerFactory() {
            @Override
            public URLStreamHandler createURLStreamHandler(String protocol) {
                // Returning null for other protocols leaves file: and jar: URLs to the JDK's
                // default handlers.
                if (!protocol.equals("http") && !protocol.equals("https")) {
                    return null;
                }
                return new URLStreamHandler() {
                    @Override
                    protected URLConnection openConnection(URL u) throws IOException {
                        return new URL(local, "/" + u.getHost() + u.getFile()).openConnection();
                    }
                };
            }
        });
        System.setProperty("localweb.root", root.getPath());
        return root;
    }
}
