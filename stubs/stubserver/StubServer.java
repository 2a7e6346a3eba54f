/*
 * Stand-in for the app's remote servers: the REST API of api.ApiService, the media host (thumbnails,
 * category images, preview videos, template zips, songs) and the Firebase "Blize" remote config.
 * A small HTTP server on 127.0.0.1 that answers from the data folder stubs/stubserver/data.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Settings (system properties): stub.server.port (0 or unset = any free port) and stub.server.data
 * (the data folder, default stubs/stubserver/data). Paths: /api/categories, /api/videos?categoryId=&page=,
 * /api/search?query=&page=, POST /api/feedback, POST /api/report, /api/music, and /files/... for the
 * files under data/files. Videos come PAGE_SIZE a page, pages counted from 1; totalCount is the
 * number of pages.
 */
public class StubServer {
    public static final int PAGE_SIZE = 2;

    private static HttpServer server;
    private static JsonObject catalogue;
    private static final List<Map<String, String>> feedback = Collections.synchronizedList(new ArrayList<>());
    private static final List<Map<String, String>> reports = Collections.synchronizedList(new ArrayList<>());

    /** Starts the server (if not running) and returns its port. Feedback and reports start empty. */
    public static synchronized int start() throws IOException {
        if (server == null) {
            catalogue = JsonParser.parseString(read(new File(dataDir(), "catalogue.json"))).getAsJsonObject();
            feedback.clear();
            reports.clear();
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(),
                    Integer.getInteger("stub.server.port", 0)), 0);
            server.createContext("/api/", StubServer::api);
            server.createContext("/files/", StubServer::file);
            server.start();
        }
        return port();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static int port() {
        return server.getAddress().getPort();
    }

    /** Feedback received so far: one map of the form fields (type, description) each. */
    public static List<Map<String, String>> feedback() {
        return feedback;
    }

    /** Video reports received so far: one map of the form fields (type, description, email, videoId) each. */
    public static List<Map<String, String>> reports() {
        return reports;
    }

    /** Writes the Firebase tree (data/firebase.json with this server's port) to out and returns out. */
    public static File writeFirebaseJson(File out) throws IOException {
        String json = read(new File(dataDir(), "firebase.json")).replace("@PORT@", String.valueOf(port()));
        Files.write(out.toPath(), json.getBytes(StandardCharsets.UTF_8));
        return out;
    }

    private static File dataDir() {
        return new File(System.getProperty("stub.server.data", "stubs/stubserver/data"));
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private static void api(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/api/".length());
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        JsonObject answer = new JsonObject();
        try {
            switch (path) {
                case "categories":
                    answer.addProperty("status", true);
                    answer.add("data", catalogue.get("categories"));
                    break;
                case "videos":
                    answer = page(v -> v.get("categoryId").getAsString().equals(query.get("categoryId")), query);
                    break;
                case "search":
                    String words = query.getOrDefault("query", "").toLowerCase(Locale.ROOT);
                    answer = page(v -> v.get("videoTitle").getAsString().toLowerCase(Locale.ROOT).contains(words), query);
                    break;
                case "feedback":
                case "report":
                    if (!"POST".equals(exchange.getRequestMethod())) {
                        send(exchange, 405, "text/plain", "POST only".getBytes(StandardCharsets.UTF_8));
                        return;
                    }
                    String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                    (path.equals("feedback") ? feedback : reports).add(parse(body));
                    answer.addProperty("status", true);
                    break;
                case "music":
                    answer.add("songs", music());
                    break;
                default:
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                    return;
            }
        } catch (RuntimeException e) {
            send(exchange, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The videos that match, one page of them (the "page" parameter, from 1). */
    private static JsonObject page(Predicate<JsonObject> filter, Map<String, String> query) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement video : catalogue.getAsJsonArray("videos")) {
            if (filter.test(video.getAsJsonObject())) {
                JsonObject item = video.getAsJsonObject().deepCopy();
                item.remove("categoryId");
                found.add(item);
            }
        }
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        JsonArray data = new JsonArray();
        for (int i = Math.max(0, (page - 1) * PAGE_SIZE); page > 0 && i < Math.min(found.size(), page * PAGE_SIZE); i++) {
            data.add(found.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", true);
        answer.addProperty("totalCount", (found.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        answer.add("data", data);
        return answer;
    }

    /** The music categories, each song with the URL of its file on this server. */
    private static JsonArray music() {
        JsonArray chips = catalogue.getAsJsonArray("music").deepCopy();
        for (JsonElement chip : chips) {
            for (JsonElement song : chip.getAsJsonObject().getAsJsonArray("songs")) {
                JsonObject track = song.getAsJsonObject();
                track.addProperty("url", "http://127.0.0.1:" + port() + "/files/songs/" + track.get("fileName").getAsString() + ".mp3");
            }
        }
        return chips;
    }

    private static void file(HttpExchange exchange) throws IOException {
        File root = new File(dataDir(), "files").getCanonicalFile();
        String name = URLDecoder.decode(exchange.getRequestURI().getRawPath().substring("/files/".length()), StandardCharsets.UTF_8);
        File file = new File(root, name).getCanonicalFile();
        if (!file.isFile() || !file.toPath().startsWith(root.toPath())) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".mp3") ? "audio/mpeg"
                : name.endsWith(".zip") ? "application/zip" : name.endsWith(".png") ? "image/png" : "image/jpeg";
        send(exchange, 200, type, Files.readAllBytes(file.toPath()));
    }

    /** Decodes a query string or a form-encoded body into its fields. */
    private static Map<String, String> parse(String encoded) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Starts the server and prints its port; with an argument, also writes the Firebase JSON to that file. */
    public static void main(String[] args) throws IOException {
        System.out.println("Stub server on http://127.0.0.1:" + start() + "/");
        if (args.length > 0) {
            System.out.println("Firebase JSON: " + writeFirebaseJson(new File(args[0])).getAbsolutePath());
        }
    }
}
