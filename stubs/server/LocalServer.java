/*
 * Part of the server stand-ins (MovieApiServer, AdServer): a JDK HTTP server on 127.0.0.1 that
 * answers from one JSON data file.
 */
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

abstract class LocalServer {
    protected final JsonObject data;
    /** The data file's folder. */
    protected final Path dir;
    private final HttpServer http;

    protected LocalServer(int port, String dataFile) throws IOException {
        Path file = Paths.get(dataFile).toAbsolutePath();
        data = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        dir = file.getParent();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    protected abstract void handle(HttpExchange ex) throws IOException;

    /** The request's query parameters, decoded. */
    protected static Map<String, String> query(HttpExchange ex) {
        Map<String, String> p = new HashMap<>();
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            for (String kv : q.split("&")) {
                String[] pair = kv.split("=", 2);
                p.put(URLDecoder.decode(pair[0], StandardCharsets.UTF_8), pair.length > 1 ? URLDecoder.decode(pair[1], StandardCharsets.UTF_8) : "");
            }
        }
        return p;
    }

    protected static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
