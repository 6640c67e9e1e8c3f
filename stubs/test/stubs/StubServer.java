// Stand-in for the app's server, which cannot be had: serves its own bridge script
// (stubs/server/bridge.js) and the API that the app's requests ask for, computed from the catalogue
// in stubs/server/catalogue.json, plus a short audio file and artwork. Listens on 127.0.0.1 only.
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.stream.Collectors;

public final class StubServer {
    public static final int PAGE_SIZE = 10;

    private final HttpServer server;
    private final JsonObject catalogue;
    private final String base;

    public StubServer(int port) throws IOException {
        Path dir = Path.of("stubs/server");
        catalogue = JsonParser.parseString(Files.readString(dir.resolve("catalogue.json"))).getAsJsonObject();
        String script = Files.readString(dir.resolve("bridge.js"));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/bridge.js", ex -> send(ex, 200, "application/javascript",
                ("var SERVER = \"" + base + "\";\n" + script).getBytes(StandardCharsets.UTF_8)));
        server.createContext("/api/", this::api);
        server.createContext("/suggest", ex -> {
            String q = query(ex, "q");
            JsonArray words = new JsonArray();
            tracks().stream().map(t -> title(t)).filter(t -> !q.isEmpty() && t.toLowerCase(Locale.ROOT).contains(q.toLowerCase(Locale.ROOT)))
                    .forEach(words::add);
            JsonArray answer = new JsonArray();
            answer.add(q);
            answer.add(words);
            send(ex, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/audio.wav", ex -> send(ex, 200, "audio/wav", wav()));
        server.createContext("/art.png", ex -> send(ex, 200, "image/png", Files.readAllBytes(dir.resolve("art.png"))));
        server.start();
    }

    /** The address the app's setting points at. */
    public String url() {
        return base;
    }

    public void stop() {
        server.stop(0);
    }

    private void api(HttpExchange ex) throws IOException {
        String tag = ex.getRequestURI().getPath().substring("/api/".length());
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject params = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        JsonObject answer;
        try {
            answer = answer(tag, params);
        } catch (IllegalArgumentException e) {
            answer = new JsonObject();
            answer.addProperty("error", e.getMessage());
        }
        send(ex, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject answer(String tag, JsonObject params) {
        JsonObject out = new JsonObject();
        if (!tag.equals("REQUEST_REGISTER") && !params.has("device_token")) {
            throw new IllegalArgumentException("device is not registered");
        }
        switch (tag) {
            case "REQUEST_REGISTER":
                out.addProperty("device_token", UUID.randomUUID().toString());
                return out;
            case "REQUEST_HOME":
                List<JsonObject> byPlays = tracks().stream().sorted(Comparator.comparingLong((JsonObject t) -> -t.get("playback_count").getAsLong()))
                        .collect(Collectors.toList());
                out.addProperty("background_top_news", "");
                out.add("recommendations", array(tracks().subList(0, 5).stream().map(this::track).collect(Collectors.toList())));
                out.add("top_100", array(byPlays.stream().map(this::track).collect(Collectors.toList())));
                out.add("new_playlists", array(playlists().stream().map(this::playlist).collect(Collectors.toList())));
                out.add("list_genres", array(categories("BRANDS").stream().map(this::category).collect(Collectors.toList())));
                out.add("list_moods", array(categories("MOODS").stream().map(this::category).collect(Collectors.toList())));
                return out;
            case "REQUEST_TOP":
                out.add("array", array(tracks().stream().sorted(Comparator.comparingLong((JsonObject t) -> -t.get("playback_count").getAsLong()))
                        .map(this::track).collect(Collectors.toList())));
                return out;
            case "REQUEST_CAT_ALL":
                out.add("array", array(categories(string(params, "cat_type", "BRANDS")).stream().map(this::category).collect(Collectors.toList())));
                return out;
            case "REQUEST_CAT_DETAILS": {
                JsonObject cat = categories(string(params, "cat_type", "BRANDS")).stream()
                        .filter(c -> c.get("id").getAsString().equals(string(params, "cat_id", ""))).findFirst()
                        .orElseThrow(() -> new IllegalArgumentException("category not found"));
                List<JsonObject> all = new ArrayList<>();
                cat.getAsJsonArray("playlists").forEach(id -> all.add(playlist(playlistById(id.getAsInt()))));
                return page(all, params);
            }
            case "REQUEST_NEW_PLAYLISTS":
                return page(playlists().stream().map(this::playlist).collect(Collectors.toList()), params);
            case "REQUEST_PLAYLIST_DETAILS": {
                JsonObject playlist = playlistById(Integer.parseInt(string(params, "playlistId", "0")));
                List<JsonObject> all = new ArrayList<>();
                playlist.getAsJsonArray("tracks").forEach(id -> all.add(track(tracks().get(id.getAsInt() - 1))));
                return page(all, params);
            }
            case "REQUEST_SEARCH": {
                String q = string(params, "query", "").toLowerCase(Locale.ROOT);
                List<JsonObject> found = tracks().stream().filter(t -> !q.isEmpty() && (title(t).toLowerCase(Locale.ROOT).contains(q)
                        || t.get("artist").getAsString().toLowerCase(Locale.ROOT).contains(q))).map(this::track).collect(Collectors.toList());
                String cursor = string(params, "cursor", "");
                int from = cursor.isEmpty() ? 0 : Integer.parseInt(cursor);
                int to = Math.min(found.size(), from + PAGE_SIZE);
                out.add("array", array(found.subList(Math.min(from, to), to)));
                out.addProperty("cursor", to < found.size() ? String.valueOf(to) : "");
                out.addProperty("hasNextPart", to < found.size());
                return out;
            }
            case "REQUEST_PLAY":
                out.addProperty("url", base + "audio.wav?id=" + string(params, "id", "0"));
                return out;
            default:
                throw new IllegalArgumentException("unknown request " + tag);
        }
    }

    private JsonObject page(List<JsonObject> all, JsonObject params) {
        int page = params.has("page") ? params.get("page").getAsInt() : 1;
        int from = Math.min(all.size(), (page - 1) * PAGE_SIZE);
        int to = Math.min(all.size(), from + PAGE_SIZE);
        JsonObject out = new JsonObject();
        out.add("array", array(all.subList(from, to)));
        out.addProperty("hasNextPart", to < all.size());
        return out;
    }

    private List<JsonObject> tracks() {
        return list(catalogue.getAsJsonArray("tracks"));
    }

    private List<JsonObject> playlists() {
        return list(catalogue.getAsJsonArray("playlists"));
    }

    private List<JsonObject> categories(String type) {
        return list(catalogue.getAsJsonArray("categories")).stream().filter(c -> c.get("type").getAsString().equals(type)).collect(Collectors.toList());
    }

    private JsonObject playlistById(int id) {
        return playlists().stream().filter(p -> p.get("id").getAsInt() == id).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("playlist not found"));
    }

    private static String title(JsonObject track) {
        return track.get("title").getAsString();
    }

    private JsonObject track(JsonObject t) {
        int id = t.get("id").getAsInt();
        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        out.addProperty("title", title(t));
        out.add("artist", t.get("artist"));
        out.addProperty("stream_url", base + "audio.wav?id=" + id);
        out.addProperty("artwork_url", base + "art.png?track=" + id);
        out.add("duration", t.get("duration"));
        out.add("full_duration", t.get("duration"));
        out.add("likes_count", t.get("likes_count"));
        out.add("favoritings_count", t.get("likes_count"));
        out.add("playback_count", t.get("playback_count"));
        JsonObject publisher = new JsonObject();
        publisher.addProperty("id", id);
        publisher.add("artist", t.get("artist"));
        publisher.addProperty("album_title", "");
        publisher.add("publisher", t.get("artist"));
        publisher.addProperty("urn", "publisher:" + id);
        out.add("publisher_metadata", publisher);
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.add("username", t.get("artist"));
        user.addProperty("avatar_url", base + "art.png?user=" + id);
        out.add("user", user);
        out.add("created_at", t.get("created_at"));
        out.addProperty("download_url", base + "audio.wav?id=" + id);
        out.addProperty("permalink_url", base + "track/" + id);
        out.addProperty("waveform_url", "");
        out.addProperty("uri", base + "tracks/" + id);
        out.addProperty("urn", "track:" + id);
        JsonObject media = new JsonObject();
        media.add("transcodings", new JsonArray());
        out.add("media", media);
        out.addProperty("policy", "ALLOW");
        return out;
    }

    private JsonObject playlist(JsonObject p) {
        JsonObject out = new JsonObject();
        out.add("id", p.get("id"));
        out.addProperty("app_id", 4);
        out.add("name", p.get("name"));
        out.addProperty("thumbnail", base + "art.png?playlist=" + p.get("id").getAsInt());
        out.addProperty("is_featured", 0);
        out.addProperty("delete_at", "");
        out.addProperty("hidden", 0);
        out.add("is_lock", p.get("is_lock"));
        out.addProperty("created_at", "2024-01-01");
        out.addProperty("updated_at", "2024-01-01");
        out.add("mood_ids", new JsonArray());
        out.add("genre_ids", new JsonArray());
        out.addProperty("unlock_user_ids", "");
        out.addProperty("is_fake", 0);
        out.addProperty("track_count", p.getAsJsonArray("tracks").size());
        return out;
    }

    private JsonObject category(JsonObject c) {
        JsonObject out = new JsonObject();
        out.add("id", c.get("id"));
        out.add("name", c.get("name"));
        out.addProperty("image", base + "art.png?category=" + c.get("id").getAsInt());
        out.add("active", c.get("active"));
        out.add("on_home", c.get("on_home"));
        out.addProperty("playlist_count", c.getAsJsonArray("playlists").size());
        out.addProperty("playlist", c.getAsJsonArray("playlists").size());
        return out;
    }

    private static List<JsonObject> list(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        array.forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    private static JsonArray array(List<? extends JsonElement> items) {
        JsonArray out = new JsonArray();
        items.forEach(out::add);
        return out;
    }

    private static String string(JsonObject params, String key, String def) {
        return params.has(key) && !params.get(key).isJsonNull() ? params.get(key).getAsString() : def;
    }

    private static String query(HttpExchange ex, String key) {
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv[0].equals(key) && kv.length == 2) return URLDecoder.decode(kv[1], StandardCharsets.UTF_8);
            }
        }
        return "";
    }

    /** One second of a 440 Hz tone, 8 kHz 8-bit mono PCM. */
    private static byte[] wav() {
        int rate = 8000;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] head = {'R', 'I', 'F', 'F', 0, 0, 0, 0, 'W', 'A', 'V', 'E', 'f', 'm', 't', ' ', 16, 0, 0, 0, 1, 0, 1, 0,
                (byte) (rate & 0xff), (byte) (rate >> 8), 0, 0, (byte) (rate & 0xff), (byte) (rate >> 8), 0, 0, 1, 0, 8, 0,
                'd', 'a', 't', 'a', (byte) (rate & 0xff), (byte) (rate >> 8), 0, 0};
        int riff = 36 + rate;
        head[4] = (byte) (riff & 0xff);
        head[5] = (byte) ((riff >> 8) & 0xff);
        out.writeBytes(head);
        for (int i = 0; i < rate; i++) out.write((int) (128 + 100 * Math.sin(2 * Math.PI * 440 * i / rate)));
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer s = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("stub server at " + s.url());
    }
}
