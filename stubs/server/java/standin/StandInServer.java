/*
 * Stand-in for every server that the app calls (its own back end and the third-party web APIs),
 * none of which can be reached here: one HTTP (port 80) and HTTPS (port 443) server on 127.0.0.1 (or the loopback address -Dstandin.address names),
 * and an HTTP server on each other port that the app's addresses name (EXTRA_HTTP_PORTS).
 * tools/stand-in.sh makes the setting that points the app at it: a hosts file for the JVM mapping
 * each host of stubs/server/hosts.txt to that address, and a trust store for the server's certificate.
 * Each handler computes its answer from the request.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandInServer {
    /** Answers one request. */
    public interface Handler {
        Response handle(Request request) throws IOException;
    }

    public static final class Request {
        public final String method, host, path, body;
        private final com.sun.net.httpserver.Headers headers;
        public final Map<String, String> query = new LinkedHashMap<>();
        public final Map<String, String> form = new LinkedHashMap<>();

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            headers = exchange.getRequestHeaders();
            String h = exchange.getRequestHeaders().getFirst("Host");
            host = h == null ? "" : h.replaceFirst(":\\d+$", "").toLowerCase();
            path = exchange.getRequestURI().getPath();
            parse(exchange.getRequestURI().getRawQuery(), query);
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(body, form);
            }
        }

        public String header(String name) {
            return headers.getFirst(name);
        }

        /** A query or form parameter. */
        public String param(String name) {
            return query.containsKey(name) ? query.get(name) : form.get(name);
        }

        private static void parse(String raw, Map<String, String> into) {
            if (raw == null || raw.isEmpty()) {
                return;
            }
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
    }

    public static final class Response {
        public final int status;
        public final String contentType;
        public final byte[] body;
        /** Further response headers (e.g. Set-Cookie). */
        public final Map<String, String> headers = new LinkedHashMap<>();

        public Response(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Response json(String json) {
            return new Response(200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }

        public static Response text(String text) {
            return new Response(200, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Handlers by "host" or "host/path"; the longest match wins. */
    private static final Map<String, Handler> ROUTES = new LinkedHashMap<>();
    /** Ports other than 80 that the app's http:// addresses name (test1.ysone.top:56623). */
    private static final int[] EXTRA_HTTP_PORTS = {56623};
    private static boolean started;

    static {
        BackEnd.register();
        Apis.register();
        ApisQuery.register();
        ApisLookup.register();
        MediaApis.register();
        ToolSearches.register();
        PictureFeeds.register();
        FeedApis.register();
        ShareParseApis.register();
        DialogFeeds.register();
        ReadingApis.register();
        HomeAndAccount.register();
        Voicedic.register();
        MemberTools.register();
        FontReco.register();
    }

    private StandInServer() {
    }

    /** Routes hostAndPath to handler; returns the handler it routed to before, if any. */
    public static synchronized Handler route(String hostAndPath, Handler handler) {
        return ROUTES.put(hostAndPath, handler);
    }

    /** Starts both servers once; later calls do nothing. Tests call it from @Before, inside Robolectric's sandbox. */
    public static synchronized void start() throws Exception {
        if (started) {
            return;
        }
        InetAddress loopback = InetAddress.getByName(System.getProperty("standin.address", "127.0.0.1"));
        HttpServer http = HttpServer.create(new InetSocketAddress(loopback, 80), 0);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(loopback, 443), 0);
        KeyStore keys = KeyStore.getInstance("PKCS12");
        char[] password = "changeit".toCharArray();
        try (InputStream in = new FileInputStream(System.getProperty("standin.keystore"))) {
            keys.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        java.util.List<HttpServer> servers = new java.util.ArrayList<>(java.util.List.of(http, https));
        for (int port : EXTRA_HTTP_PORTS) {
            servers.add(HttpServer.create(new InetSocketAddress(loopback, port), 0));
        }
        for (HttpServer server : servers) {
            server.createContext("/", StandInServer::serve);
            server.start();
        }
        started = true;
    }

    private static void serve(HttpExchange exchange) throws IOException {
        Response response;
        try {
            Request request = new Request(exchange);
            Handler handler = find(request.host, request.path);
            response = handler == null
                    ? new Response(404, "text/plain", ("no stand-in for " + request.host + request.path).getBytes(StandardCharsets.UTF_8))
                    : handler.handle(request);
        } catch (Exception e) {
            ByteArrayOutputStream trace = new ByteArrayOutputStream();
            e.printStackTrace(new java.io.PrintStream(trace));
            response = new Response(500, "text/plain", trace.toByteArray());
        }
        exchange.getResponseHeaders().set("Content-Type", response.contentType);
        response.headers.forEach(exchange.getResponseHeaders()::set);
        exchange.sendResponseHeaders(response.status, response.body.length == 0 ? -1 : response.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(response.body);
        }
    }

    private static synchronized Handler find(String host, String path) {
        String best = null;
        for (String key : ROUTES.keySet()) {
            boolean match = key.equals(host) || (key.startsWith(host + "/") && path.startsWith(key.substring(host.length())));
            if (match && (best == null || key.length() > best.length())) {
                best = key;
            }
        }
        return best == null ? null : ROUTES.get(best);
    }
}
