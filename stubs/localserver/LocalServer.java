// Stand-in for the app's outside servers (its vendor server, and later the Google REST services):
// one small HTTP server on 127.0.0.1 with a free port, whose handlers keep their data in memory.
// startForApp() starts it once and points the hosts the app names at it (see StubHosts), so the
// addresses in the code stay as they are.
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class LocalServer {

    private static LocalServer sApp;

    private HttpServer mServer;
    /** The vendor server's catalog, news and holiday data. */
    public final VendorServer vendor = new VendorServer();
    /** Google's Calendar and Tasks services. */
    public final GoogleServer google = new GoogleServer();
    /** Google's Drive service. */
    public final DriveServer drive = new DriveServer();

    /**
     * The one call for the host (start command and tests): starts the server with every service's
     * handlers, once, and maps the stub hosts to it.
     */
    public static synchronized LocalServer startForApp() {
        if (sApp == null) {
            sApp = new LocalServer().start();
            sApp.vendor.register(sApp);
            sApp.google.register(sApp);
            sApp.drive.register(sApp);
        }
        StubHosts.install(sApp.port());
        return sApp;
    }

    public LocalServer start() {
        try {
            mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        mServer.start();
        return this;
    }

    public void stop() {
        mServer.stop(0);
        if (sApp == this) {
            sApp = null;
        }
    }

    public int port() {
        return mServer.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** Each service adds its handlers under its path prefix. */
    public void addHandler(String pathPrefix, HttpHandler handler) {
        mServer.createContext(pathPrefix, handler);
    }

    public static void send(HttpExchange ex, int status, String contentType, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    public static void sendJson(HttpExchange ex, String json) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    public static void notFound(HttpExchange ex) throws IOException {
        send(ex, 404, "text/plain", new byte[0]);
    }
}
