/*
 * Stand-in for the SDK's ad server, which can't be had here. A small local program on the JDK's HTTP
 * server that answers a slot's list of ad sources (/ad/slot?posId=&adType=) from a data file
 * (stubs/data/ads.json): it looks the slot up, checks the ad type, drops disabled sources and those
 * whose network has no such format, orders the rest by price and caps the count to try. It also
 * serves the SDK's own ads' creative files (/files/NAME) from the data file's folder.
 * Start: see README.md. Arguments: [port, default 8091] [data file].
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class AdServer extends LocalServer {

    /** How many slot requests were answered. */
    public final AtomicInteger requests = new AtomicInteger();

    public AdServer(int port, String dataFile) throws IOException {
        super(port, dataFile);
    }

    public static void main(String[] args) throws IOException {
        AdServer server = new AdServer(args.length > 0 ? Integer.parseInt(args[0]) : 8091,
                args.length > 1 ? args[1] : "stubs/data/ads.json");
        System.out.println("Ad server stand-in on http://127.0.0.1:" + server.port() + "/");
    }

    @Override
    protected void handle(HttpExchange ex) throws IOException {
        String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/files/")) {
            Path f = dir.resolve(Paths.get(path.substring("/files/".length())).getFileName());
            if (Files.isRegularFile(f)) send(ex, 200, path.endsWith(".png") ? "image/png" : "video/mp4", Files.readAllBytes(f));
            else send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/ad/slot")) {
            requests.incrementAndGet();
            send(ex, 200, "application/json", slot(query(ex), base).toString().getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The slot's sources for the SDK: {code, msg, data: {totalCount, sources, adInterval, resultCode, errorInfo}}. */
    private JsonObject slot(Map<String, String> p, String base) {
        JsonObject slot = data.getAsJsonObject("slots").getAsJsonObject(p.getOrDefault("posId", ""));
        if (slot == null) return reply(1001, "posId not found", null);
        String adType = slot.get("adType").getAsString();
        if (!adType.equals(p.get("adType"))) return reply(1002, "adType mismatch: slot is " + adType, null);
        JsonArray networks = data.getAsJsonObject("networks").getAsJsonArray(adType);
        List<JsonObject> sources = new ArrayList<>();
        for (JsonElement e : slot.getAsJsonArray("sources")) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            if (s.has("enabled") && !s.get("enabled").getAsBoolean()) continue;
            if (!networks.contains(s.get("network"))) continue;
            for (String key : List.of("imgUrl", "videoUrl")) {
                if (s.has(key) && s.get(key).getAsString().startsWith("/")) s.addProperty(key, base + s.get(key).getAsString().substring(1));
            }
            sources.add(s);
        }
        sources.sort(Comparator.comparingDouble((JsonObject s) -> s.has("price") ? s.get("price").getAsDouble() : 0).reversed());
        JsonArray list = new JsonArray();
        sources.forEach(list::add);
        JsonObject d = new JsonObject();
        d.addProperty("totalCount", slot.has("maxTries") ? Math.min(slot.get("maxTries").getAsInt(), list.size()) : list.size());
        d.add("sources", list);
        d.addProperty("adInterval", slot.has("adInterval") ? slot.get("adInterval").getAsInt() : 0);
        d.addProperty("resultCode", 0);
        d.add("errorInfo", new JsonArray());
        return reply(0, "ok", d);
    }

    private static JsonObject reply(int code, String msg, JsonObject d) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (d != null) o.add("data", d);
        return o;
    }
}
