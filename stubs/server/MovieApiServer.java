/*
 * Stand-in for the movie API server, which can't be had here. A small local program on the JDK's
 * HTTP server that answers every endpoint of com.bratezo.sdk.pri.CXKMVAPI from a data file
 * (stubs/data/movies.json), serves the zipped subtitle files, and serves the config file that
 * CXKMVSDK.fetchConfig loads (/sdk.config), which points the SDK at this server itself.
 * Start: see README.md. Arguments: [port, default 8090] [data file].
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class MovieApiServer extends LocalServer {

    public MovieApiServer(int port, String dataFile) throws IOException {
        super(port, dataFile);
    }

    public static void main(String[] args) throws IOException {
        MovieApiServer server = new MovieApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8090,
                args.length > 1 ? args[1] : "stubs/data/movies.json");
        System.out.println("Movie API stand-in on http://127.0.0.1:" + server.port() + "/ (config: /sdk.config)");
    }

    @Override
    protected void handle(HttpExchange ex) throws IOException {
        String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        String path = ex.getRequestURI().getPath();
        Map<String, String> p = params(ex);
        try {
            if (path.equals("/sdk.config")) {
                JsonObject api = new JsonObject();
                api.addProperty("base_url", base);
                JsonObject config = new JsonObject();
                config.add("api", api);
                send(ex, 200, "text/plain", Base64.getEncoder().encode(config.toString().getBytes(StandardCharsets.UTF_8)));
            } else if (path.startsWith("/subs/")) {
                JsonObject sub = findSubtitle(path.substring("/subs/".length()).replace(".zip", ""));
                if (sub == null) send(ex, 404, "text/plain", "no such subtitle".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "application/zip", zip(sub.get("t_name").getAsString(), sub.get("text").getAsString()));
            } else {
                JsonObject body = api(path, p, base);
                if (body == null) send(ex, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 200, "application/json", envelope(400, "bad request: " + e.getMessage()).toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject api(String path, Map<String, String> p, String base) {
        switch (path) {
            case "/api/auth": return envelope(200, "");
            case "/api/all": return all(p, base);
            case "/api/search": return search(p, base);
            case "/api/movie/info": return movieInfo(p.get("id"), base);
            case "/api/tv/info": return tvInfo(p.get("id"), base);
            case "/api/tv/season": return season(p.get("id"));
            case "/api/tv/episode": return episode(p.get("id"), base);
            case "/api/subtitle": return subtitles(p.get("id"), p.get("type"), base);
            default: return null;
        }
    }

    // ---- endpoints

    private JsonObject all(Map<String, String> p, String base) {
        String type = p.getOrDefault("type", "100");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject it : items(type.equals("1") || type.equals("100"), type.equals("2") || type.equals("100"))) {
            if (p.containsKey("genre") && !tags(it).contains(p.get("genre").toLowerCase(Locale.ROOT))) continue;
            if (p.containsKey("cntyno") && !str(it, "country").equalsIgnoreCase(p.get("cntyno"))) continue;
            if (p.containsKey("pubdate") && !str(it, "pub_date").startsWith(p.get("pubdate"))) continue;
            items.add(it);
        }
        String order = p.getOrDefault("orderby", "");
        if (order.equals("rate")) items.sort(Comparator.comparingDouble((JsonObject it) -> Double.parseDouble(str(it, "rate"))).reversed());
        if (order.equals("new")) items.sort(Comparator.comparing((JsonObject it) -> str(it, "pub_date")).reversed());
        JsonArray minfo = new JsonArray();
        for (JsonObject it : page(items, p)) minfo.add(recommend(it, base));
        JsonObject d = new JsonObject();
        d.add("minfo", minfo);
        d.add("filter", data.get("filters"));
        d.addProperty("data_type", type);
        return envelope(200, "", "data", d);
    }

    private JsonObject search(Map<String, String> p, String base) {
        String src = p.getOrDefault("sp_src", "m_,tv_");
        String kw = p.getOrDefault("keyword", "").toLowerCase(Locale.ROOT);
        List<JsonObject> byTitle = new ArrayList<>(), byStar = new ArrayList<>();
        for (JsonObject it : items(src.contains("m_"), src.contains("tv_"))) {
            if (str(it, "title").toLowerCase(Locale.ROOT).contains(kw)) byTitle.add(it);
            else if (starNames(it).toLowerCase(Locale.ROOT).contains(kw)) byStar.add(it);
        }
        JsonArray list = new JsonArray(), list2 = new JsonArray(), words = new JsonArray();
        for (JsonObject it : page(byTitle, p)) {
            list.add(film(it, base));
            words.add(str(it, "title"));
        }
        for (JsonObject it : page(byStar, p)) list2.add(film(it, base));
        JsonObject z = new JsonObject();
        z.addProperty("total", byTitle.size() + byStar.size());
        JsonObject d = new JsonObject();
        d.add("movie_tv_list", list);
        d.add("mtt_list", list2);
        d.add("z_info", z);
        d.add("rltd_word", words);
        return envelope(200, "", "data", d);
    }

    private JsonObject movieInfo(String id, String base) {
        JsonObject m = find("movies", id);
        if (m == null) return envelope(404, "movie " + id + " not found");
        JsonObject d = content(m, base);
        addPlay(d, m.getAsJsonObject("play"), base);
        JsonArray stars = new JsonArray();
        for (JsonElement s : m.getAsJsonArray("stars")) stars.add(withUrl(s.getAsJsonObject(), "cover", base));
        JsonArray data2 = new JsonArray();
        data2.add(section("4", "Stars", stars));
        data2.add(section("1", "You may also like", related("movies", m, base)));
        JsonObject r = envelope(200, "", "data", d);
        r.add("data_2", data2);
        return r;
    }

    private JsonObject tvInfo(String id, String base) {
        JsonObject t = find("tvs", id);
        if (t == null) return envelope(404, "tv " + id + " not found");
        JsonObject d = content(t, base);
        JsonArray seasons = new JsonArray();
        for (JsonElement s : t.getAsJsonArray("seasons")) seasons.add(seasonModel(s.getAsJsonObject()));
        d.add("ssn_list", seasons);
        JsonArray data3 = new JsonArray(), data4 = new JsonArray();
        data3.add(section("1", "More shows", related("tvs", t, base)));
        data4.add(section("1", "Movies you may like", related("movies", t, base)));
        JsonObject r = envelope(200, "", "data", d);
        r.add("data_3", data3);
        r.add("data_4", data4);
        return r;
    }

    private JsonObject season(String id) {
        for (JsonElement t : data.getAsJsonArray("tvs")) {
            for (JsonElement s : t.getAsJsonObject().getAsJsonArray("seasons")) {
                if (str(s.getAsJsonObject(), "id").equals(id)) return envelope(200, "", "data", seasonModel(s.getAsJsonObject()));
            }
        }
        return envelope(404, "season " + id + " not found");
    }

    private JsonObject episode(String id, String base) {
        JsonObject e = findEpisode(id);
        if (e == null) return envelope(404, "episode " + id + " not found");
        JsonObject d = new JsonObject();
        addPlay(d, e.getAsJsonObject("play"), base);
        return envelope(200, "", "data", d);
    }

    /** type 1: a movie's subtitles; type 2: an episode's. */
    private JsonObject subtitles(String id, String type, String base) {
        JsonObject owner = "1".equals(type) ? find("movies", id) : "2".equals(type) ? findEpisode(id) : null;
        if (owner == null) return envelope(404, "no film " + id + " of type " + type);
        JsonArray list = new JsonArray();
        for (JsonElement s : owner.getAsJsonArray("subtitles")) {
            JsonObject sub = s.getAsJsonObject().deepCopy();
            sub.remove("text");
            sub.addProperty("sub", base + "subs/" + str(sub, "t_name") + ".zip");
            list.add(sub);
        }
        JsonObject d = new JsonObject();
        d.add("subtitle", list);
        return envelope(200, "", "data", d);
    }

    // ---- models

    private JsonObject content(JsonObject it, String base) {
        JsonObject d = new JsonObject();
        for (String k : new String[]{"id", "title", "rate", "pub_date", "tags", "country", "description", "quality", "like", "unlike"}) {
            d.add(k, it.get(k));
        }
        d.addProperty("cover", base + str(it, "cover"));
        return d;
    }

    private JsonObject recommend(JsonObject it, String base) {
        JsonObject r = new JsonObject();
        for (String k : new String[]{"id", "rate", "title", "tags", "quality", "new_flag"}) r.add(k, it.get(k));
        r.addProperty("cover", base + str(it, "cover"));
        r.addProperty("m_type_2", it.has("seasons") ? "2" : "1");
        return r;
    }

    private JsonObject film(JsonObject it, String base) {
        JsonObject f = new JsonObject();
        for (String k : new String[]{"id", "title", "rate", "pub_date", "tags", "country", "quality", "new_flag"}) f.add(k, it.get(k));
        f.addProperty("cover", base + str(it, "cover"));
        f.addProperty("data_type", it.has("seasons") ? "2" : "1");
        f.addProperty("stars", starNames(it));
        return f;
    }

    private JsonObject seasonModel(JsonObject s) {
        JsonObject m = new JsonObject();
        m.add("title", s.get("title"));
        m.add("id", s.get("id"));
        JsonArray eps = new JsonArray();
        for (JsonElement e : s.getAsJsonArray("episodes")) {
            JsonObject ep = new JsonObject();
            for (String k : new String[]{"title", "id", "eps_num"}) ep.add(k, e.getAsJsonObject().get(k));
            eps.add(ep);
        }
        m.add("eps_list", eps);
        return m;
    }

    /** Items of the same list sharing a genre with it, itself left out. */
    private JsonArray related(String list, JsonObject of, String base) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray(list)) {
            JsonObject it = e.getAsJsonObject();
            if (it == of) continue;
            for (String tag : tags(of)) {
                if (tags(it).contains(tag)) {
                    out.add(recommend(it, base));
                    break;
                }
            }
        }
        return out;
    }

    private static JsonObject section(String type, String name, JsonArray list) {
        JsonObject s = new JsonObject();
        s.addProperty("data_type", type);
        s.addProperty("name", name);
        s.add("264", list);
        return s;
    }

    private static void addPlay(JsonObject to, JsonObject play, String base) {
        for (Map.Entry<String, JsonElement> e : play.entrySet()) {
            if (e.getValue().isJsonObject()) to.add(e.getKey(), withUrl(e.getValue().getAsJsonObject(), "link", base));
            else to.addProperty(e.getKey(), base + e.getValue().getAsString());
        }
    }

    private static JsonObject withUrl(JsonObject o, String key, String base) {
        JsonObject c = o.deepCopy();
        c.addProperty(key, base + str(o, key));
        return c;
    }

    // ---- look-ups

    private List<JsonObject> items(boolean movies, boolean tvs) {
        List<JsonObject> out = new ArrayList<>();
        if (movies) for (JsonElement e : data.getAsJsonArray("movies")) out.add(e.getAsJsonObject());
        if (tvs) for (JsonElement e : data.getAsJsonArray("tvs")) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject find(String list, String id) {
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject findEpisode(String id) {
        for (JsonElement t : data.getAsJsonArray("tvs")) {
            for (JsonElement s : t.getAsJsonObject().getAsJsonArray("seasons")) {
                for (JsonElement e : s.getAsJsonObject().getAsJsonArray("episodes")) {
                    if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private JsonObject findSubtitle(String name) {
        List<JsonObject> owners = items(true, false);
        for (JsonElement t : data.getAsJsonArray("tvs")) {
            for (JsonElement s : t.getAsJsonObject().getAsJsonArray("seasons")) {
                for (JsonElement e : s.getAsJsonObject().getAsJsonArray("episodes")) owners.add(e.getAsJsonObject());
            }
        }
        for (JsonObject o : owners) {
            for (JsonElement s : o.getAsJsonArray("subtitles")) {
                if (str(s.getAsJsonObject(), "t_name").equals(name)) return s.getAsJsonObject();
            }
        }
        return null;
    }

    private static List<String> tags(JsonObject it) {
        return List.of(str(it, "tags").toLowerCase(Locale.ROOT).split(","));
    }

    private static String starNames(JsonObject it) {
        List<String> names = new ArrayList<>();
        for (JsonElement s : it.getAsJsonArray("stars")) names.add(str(s.getAsJsonObject(), "star_name"));
        return String.join(",", names);
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    /** page is 1-based (anything below 1 reads as 1); page_size defaults to 30. */
    private static List<JsonObject> page(List<JsonObject> items, Map<String, String> p) {
        int page = Math.max(1, Integer.parseInt(p.getOrDefault("page", "1")));
        int size = Integer.parseInt(p.getOrDefault("page_size", "30"));
        int from = Math.min(items.size(), (page - 1) * size);
        return items.subList(from, Math.min(items.size(), from + size));
    }

    // ---- HTTP

    private static JsonObject envelope(int status, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        return o;
    }

    private static JsonObject envelope(int status, String msg, String key, JsonElement value) {
        JsonObject o = envelope(status, msg);
        o.add(key, value);
        return o;
    }

    /** Query parameters, and for a POST the fields of its JSON body. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = query(ex);
        if (ex.getRequestMethod().equals("POST")) {
            JsonElement body = JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8));
            if (body.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : body.getAsJsonObject().entrySet()) p.put(e.getKey(), e.getValue().getAsString());
            }
        }
        return p;
    }

    private static byte[] zip(String name, String text) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(name));
            zip.write(text.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }
}
