/*
 * Stand-in for the school's backend, which cannot be had here: a small working replacement
 * on the JDK's HTTP server. It keeps an in-memory store seeded from the .json files of this folder
 * and answers every path the app calls, whatever host the app names: the part of the path
 * after ".../v2/" (ifdood_dev01/v2, dev01/v2, app/v2), or the whole path for /api/recruit/...
 * and /sms/sms/... Each group of endpoints registers itself in its own file of this folder.
 * Start: java server.StandInServer [port]   (0 takes a free port)
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StandInServer {

    /** One endpoint: the request's parameters (query and form, or "body" for a JSON body) to the reply. */
    public interface Endpoint {
        Object handle(Map<String, String> params) throws Exception;
    }

    /** A reply that is not JSON: a page or a file. */
    public static class Raw {
        final String type;
        final byte[] bytes;

        public Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    public static final Path HOME = Paths.get("stubs", "server");

    private final HttpServer http;
    private final Map<String, Endpoint> endpoints = new ConcurrentHashMap<>();
    /** The store: the data of this folder's .json files (seed.json and one a group), changed by the requests. */
    public final JSONObject db = new JSONObject();

    public StandInServer(int port) throws Exception {
        try (DirectoryStream<Path> files = Files.newDirectoryStream(HOME, "*.json")) {
            for (Path file : files) {
                JSONObject data = new JSONObject(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
                for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    db.put(key, data.get(key));
                }
            }
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        Account.register(this);
        English.register(this);
        Enroll.register(this);
        YuWen.register(this);
        Hub.register(this);
        Upgrade.register(this);
        http.start();
        log("stand-in server on " + url());
    }

    public static StandInServer start(int port) throws Exception {
        return new StandInServer(port);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    public static void log(String line) {
        System.out.println("[stand-in] " + line);
    }

    /** The path the app means, whatever host and prefix it named. */
    static String route(String path) {
        int v2 = path.indexOf("/v2/");
        return v2 >= 0 ? path.substring(v2 + 4) : path.replaceFirst("^/+", "");
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = route(ex.getRequestURI().getPath());
        Map<String, String> params = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), params);
        byte[] body = read(ex.getRequestBody());
        String text = new String(body, StandardCharsets.UTF_8);
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct != null && ct.contains("json")) {
            params.put("body", text);
        } else {
            parse(text, params);
        }
        Endpoint endpoint = endpoints.get(path);
        int status = 200;
        Object reply = null;
        try {
            if (endpoint == null) {
                status = 404;
                reply = "{\"success\":\"0\",\"message\":\"no such path\"}";
            } else {
                synchronized (db) {
                    reply = endpoint.handle(params);
                }
            }
        } catch (Exception e) {
            status = 500;
            reply = "{\"success\":\"0\",\"message\":\"" + e.getClass().getSimpleName() + "\"}";
        }
        log(ex.getRequestMethod() + " " + path + " " + params + " -> " + status);
        Raw raw = reply instanceof Raw ? (Raw) reply
                : new Raw("application/json; charset=utf-8", String.valueOf(reply).getBytes(StandardCharsets.UTF_8));
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(status, raw.bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(raw.bytes);
        }
    }

    private static void parse(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    /** The element of the array under key whose field has the value, or null. */
    public JSONObject find(String key, String field, String value) throws Exception {
        JSONArray all = db.getJSONArray(key);
        for (int i = 0; i < all.length(); i++) {
            JSONObject one = all.getJSONObject(i);
            if (value != null && value.equals(one.optString(field))) {
                return one;
            }
        }
        return null;
    }

    /** A new id for the array under key: one more than the largest. */
    public int nextId(String key) throws Exception {
        JSONArray all = db.getJSONArray(key);
        int max = 0;
        for (int i = 0; i < all.length(); i++) {
            max = Math.max(max, all.getJSONObject(i).optInt("id"));
        }
        return max + 1;
    }

    public static JSONObject reply(String success, String message) throws Exception {
        return new JSONObject().put("success", success).put("message", message);
    }

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }
}
