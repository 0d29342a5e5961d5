// Stand-in setting for the app's addresses: a URLStreamHandlerFactory, installed once per JVM,
// that sends http and https requests for the hosts in the system property "stub.hosts" (comma
// separated; DEFAULT_HOSTS when unset) to http://127.0.0.1:<stub.port>, keeping path and query.
// HttpURLConnection, Spring's SimpleClientHttpRequestFactory, Picasso and the Google client's
// NetHttpTransport all open connections through java.net.URL. Other hosts go to the JDK handlers.
package localserver;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.Arrays;
import java.util.List;

public final class StubHosts {

    public static final String DEFAULT_HOSTS = "app.vendor-server.example,test.vendor-server.example,"
            + "app.example,www.googleapis.com";

    /** URLs made before the factory, so new URLs built on them keep the JDK's own handlers. */
    private static URL sHttp;
    private static URL sHttps;

    private StubHosts() {
    }

    /** Sets the port; installs the factory the first time in this JVM. */
    static synchronized void install(int port) {
        System.setProperty("stub.port", Integer.toString(port));
        if (System.getProperty("stub.factory") != null) {
            return;
        }
        try {
            sHttp = new URL("http://127.0.0.1/");
            sHttps = new URL("https://127.0.0.1/");
        } catch (MalformedURLException e) {
            throw new IllegalStateException(e);
        }
        URL.setURLStreamHandlerFactory(protocol ->
                "http".equals(protocol) || "https".equals(protocol) ? new Handler(protocol) : null);
        System.setProperty("stub.factory", "installed");
    }

    static boolean isStubHost(String host) {
        List<String> hosts = Arrays.asList(System.getProperty("stub.hosts", DEFAULT_HOSTS).split(","));
        return host != null && hosts.contains(host.toLowerCase());
    }

    /** The URL a request is really sent to. */
    static URL target(URL u) throws MalformedURLException {
        if (isStubHost(u.getHost())) {
            return new URL(sHttp, "http://127.0.0.1:" + System.getProperty("stub.port") + u.getFile());
        }
        return new URL("https".equals(u.getProtocol()) ? sHttps : sHttp, u.toExternalForm());
    }

    private static final class Handler extends URLStreamHandler {
        private final String mProtocol;

        Handler(String protocol) {
            mProtocol = protocol;
        }

        @Override
        protected int getDefaultPort() {
            return "https".equals(mProtocol) ? 443 : 80;
        }

        @Override
        protected URLConnection openConnection(URL u) throws IOException {
            return target(u).openConnection();
        }

        @Override
        protected URLConnection openConnection(URL u, Proxy p) throws IOException {
            return target(u).openConnection(p);
        }
    }
}
