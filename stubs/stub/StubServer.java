// Stands in for the servers the app calls: the time link (reklink), the purchase check (satlink) and the order panel (each service's kat_url).
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class StubServer {
    // The panel's API key (the seed keeps it, as the app reads it, in each service's kat_key).
    static final String PANEL_KEY = "stubkey123";

    private static StubServer running;
    private static final Set<String> paidTokens = ConcurrentHashMap.newKeySet();
    private static final AtomicLong lastOrder = new AtomicLong(100000);

    private final HttpServer server;

    private StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/time", exchange -> {
            form(exchange);
            // Ignores every field of the request; the time is this machine's clock.
            reply(exchange, "{\"milliseconds_since_epoch\": \"" + System.currentTimeMillis() + "\"}");
        });
        server.createContext("/verify", exchange -> {
            String token = form(exchange).get("token");
            // A token counts as paid only once registerPaidToken has stored it in this JVM; status
            // is the text true or false.
            reply(exchange, "{\"status\":\"" + (token != null && paidTokens.contains(token)) + "\"}");
        });
        server.createContext("/api", exchange -> reply(exchange, order(form(exchange))));
        server.start();
    }

    public static synchronized StubServer start() {
        if (running == null) {
            try {
                running = new StubServer(Integer.getInteger("boostlike.stub.port", 18080));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running = null;
        }
    }

    // Test hook: the purchase check answers "true" for this token from now on.
    public static void registerPaidToken(String token) {
        paidTokens.add(token);
    }

    // An SMM panel's "add" call: answers the new order id, or what is wrong with the request.
    private static String order(Map<String, String> f) {
        if (!PANEL_KEY.equals(f.get("key"))) return "{\"error\":\"Invalid API key\"}";
        if (!"add".equals(f.get("action"))) return "{\"error\":\"Incorrect request\"}";
        if (f.getOrDefault("service", "").trim().isEmpty()) return "{\"error\":\"Incorrect service ID\"}";
        if (f.getOrDefault("link", "").trim().isEmpty()) return "{\"error\":\"Incorrect link\"}";
        String quantity = f.getOrDefault("quantity", "").trim();
        // Quantity must be 1 to 9 digits and above zero, so 0 and 1234567890 are refused.
        if (!quantity.matches("\\d{1,9}") || Integer.parseInt(quantity) <= 0) return "{\"error\":\"Incorrect quantity\"}";
        // Any non-empty service and link pass; order ids count up from 100001 and no order is
        // placed.
        return "{\"order\":" + lastOrder.incrementAndGet() + "}";
    }

    // Fields of the query string and of a form-encoded body.
    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
        }
        Map<String, String> fields = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String part : ((query == null ? "" : query) + "&" + body.toString("UTF-8")).split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            fields.put(URLDecoder.decode(eq < 0 ? part : part.substring(0, eq), "UTF-8"), eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
        }
        return fields;
    }

    private static void reply(HttpExchange exchange, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
