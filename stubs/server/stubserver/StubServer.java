/*
 * Stand-in for the app's backend server, which can't be had. JDK only (com.sun.net.httpserver),
 * bound to the loopback address. It serves, from the data in stubs/server/data/content.json:
 * the content GETs api/main-content, about-boxes, feedback, photos, services,
 * voices (?voiceType=shabbos), video-tapes (?sort_by=latest|oldest|a-z|z-a&q=), video-playlist,
 * contact-info, api/info (data version), api/live-stream-settings; the POSTs
 * api/token-registration, api/contacts (form or JSON body) and api/join (multipart with a file),
 * which it keeps for tests; files/<path> from data/files; and stream/<id>, a looping radio stream
 * with ICY StreamTitle metadata on request. "{base}" in the data becomes the server's address.
 * Start from the project folder: java stubs/server/stubserver/StubServer.java [port]
 * (default 8024; -Dstub.data=<dir> picks another data folder).
 * In tests: StubServer.start(0), url(), posts(endpoint), upload(fileName), setVersion(v), stop().
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/** A small HTTP server answering the app's endpoints from the data folder. */
@SuppressWarnings("unchecked")
public class StubServer {
    private static final int METAINT = 8192;

    private final Path data;
    private final HttpServer server;
    private final ExecutorService executor;
    private final Map<String, List<Map<String, String>>> posts = new ConcurrentHashMap<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private volatile Double version;
    private volatile boolean stopped;

    private StubServer(int port) throws IOException {
        data = Paths.get(System.getProperty("stub.data", "stubs/server/data")).toAbsolutePath().normalize();
        if (!Files.isRegularFile(data.resolve("content.json"))) {
            throw new FileNotFoundException(data.resolve("content.json").toString());
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on the given port (0 = any free port). */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8024);
        System.out.println("StubServer listening on " + s.url() + " (data: " + s.data + ")");
    }

    /** The base address, e.g. "http://localhost:8024/". */
    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        stopped = true;
        server.stop(0);
        executor.shutdownNow();
    }

    /** The accepted POSTs to an endpoint (e.g. "api/contacts"), oldest first. */
    public List<Map<String, String>> posts(String endpoint) {
        List<Map<String, String>> list = posts.get(endpoint);
        if (list == null) {
            return new ArrayList<>();
        }
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }

    /** The bytes of the last file uploaded to api/join under this file name, or null. */
    public byte[] upload(String fileName) {
        return uploads.get(fileName);
    }

    /** Overrides the data version api/info answers. */
    public void setVersion(double v) {
        version = v;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Map<String, String> q = form(ex.getRequestURI().getRawQuery());
            if (path.startsWith("files/")) {
                file(ex, path.substring(6));
                return;
            }
            String text = new String(Files.readAllBytes(data.resolve("content.json")), UTF_8);
            Map<String, Object> db = (Map<String, Object>) new Json(text.replace("{base}", url())).value();
            switch (path) {
                case "api/main-content":
                case "api/about-boxes":
                case "api/feedback":
                case "api/photos":
                case "api/services":
                case "api/contact-info":
                case "api/video-playlist":
                    send(ex, 200, obj("success", true, "data", db.get(path.substring(4))));
                    break;
                case "api/voices":
                    boolean shabbos = "shabbos".equals(q.get("voiceType"));
                    send(ex, 200, obj("success", true, "data", db.get(shabbos ? "voices-shabbos" : "voices")));
                    break;
                case "api/video-tapes":
                    send(ex, 200, obj("success", true, "data", videos(db, q)));
                    break;
                case "api/info":
                    Object v = version != null ? version : db.get("version");
                    send(ex, 200, obj("success", true, "data", Collections.singletonList(obj("version", v))));
                    break;
                case "api/live-stream-settings":
                    liveSettings(ex, db);
                    break;
                case "api/token-registration":
                    post(ex, path, "token", "type");
                    break;
                case "api/contacts":
                    post(ex, path, "name", "email", "message", "type");
                    break;
                case "api/join":
                    join(ex);
                    break;
                default:
                    if (path.startsWith("stream/")) {
                        stream(ex, db, path.substring(7));
                    } else {
                        send(ex, 404, obj("success", false, "message", "Not found: " + path));
                    }
            }
        } catch (Exception e) {
            try {
                send(ex, 500, obj("success", false, "message", String.valueOf(e)));
            } catch (Exception ignored) {
                ex.close();
            }
        }
    }

    private List<Object> videos(Map<String, Object> db, Map<String, String> q) {
        List<Object> list = new ArrayList<>((List<Object>) db.get("video-tapes"));
        String s = q.getOrDefault("q", "").trim().toLowerCase(Locale.ROOT);
        list.removeIf(o -> !String.valueOf(((Map<String, Object>) o).get("title")).toLowerCase(Locale.ROOT).contains(s));
        Comparator<Object> byDate = Comparator.comparing(o -> String.valueOf(((Map<String, Object>) o).get("date")));
        Comparator<Object> byTitle = Comparator.comparing(o -> String.valueOf(((Map<String, Object>) o).get("title")),
                String.CASE_INSENSITIVE_ORDER);
        switch (q.getOrDefault("sort_by", "")) {
            case "latest": list.sort(byDate.reversed()); break;
            case "oldest": list.sort(byDate); break;
            case "a-z": list.sort(byTitle); break;
            case "z-a": list.sort(byTitle.reversed()); break;
            default: break;
        }
        return list;
    }

    private void liveSettings(HttpExchange ex, Map<String, Object> db) throws IOException {
        Map<String, Object> live = (Map<String, Object>) db.get("live-stream-settings");
        List<Object> playlists = new ArrayList<>();
        for (Object o : (List<Object>) live.get("playlisData")) {
            Map<String, Object> p = (Map<String, Object>) o;
            playlists.add(obj("playlist_id", p.get("playlist_id"), "playlist_name", p.get("playlist_name"),
                    "android_url", url() + "stream/" + p.get("playlist_id")));
        }
        send(ex, 200, obj("success", true, "dataSett", live.get("dataSett"), "playlisData", playlists));
    }

    /** Sends the playlist's audio in a loop until the client goes; ICY metadata when asked for. */
    private void stream(HttpExchange ex, Map<String, Object> db, String id) throws IOException {
        Map<String, Object> p = null;
        for (Object o : (List<Object>) ((Map<String, Object>) db.get("live-stream-settings")).get("playlisData")) {
            if (String.valueOf(((Map<String, Object>) o).get("playlist_id")).equals(id)) {
                p = (Map<String, Object>) o;
            }
        }
        if (p == null) {
            send(ex, 404, obj("success", false, "message", "No playlist " + id));
            return;
        }
        String audioName = (String) p.get("audio");
        byte[] audio = Files.readAllBytes(data.resolve("files").resolve(audioName));
        String head = new String(audio, 0, Math.min(audio.length, 256), ISO_8859_1);
        int loopStart = head.startsWith("RIFF") && head.indexOf("data") > 0 ? head.indexOf("data") + 8 : 0;
        byte[] title = ("StreamTitle='" + p.get("now_playing") + "';").getBytes(UTF_8);
        byte[] meta = new byte[1 + (title.length + 15) / 16 * 16];
        meta[0] = (byte) ((meta.length - 1) / 16);
        System.arraycopy(title, 0, meta, 1, title.length);
        boolean icy = "1".equals(ex.getRequestHeaders().getFirst("Icy-MetaData"));
        ex.getResponseHeaders().set("Content-Type", contentType(audioName));
        ex.getResponseHeaders().set("icy-name", String.valueOf(p.get("playlist_name")));
        if (icy) {
            ex.getResponseHeaders().set("icy-metaint", String.valueOf(METAINT));
        }
        ex.sendResponseHeaders(200, 0);
        try (OutputStream out = ex.getResponseBody()) {
            int pos = 0;
            int sinceMeta = 0;
            while (!stopped) {
                ByteArrayOutputStream chunk = new ByteArrayOutputStream();
                for (int i = 0; i < 4096; i++) {
                    if (pos == audio.length) {
                        pos = loopStart;
                    }
                    chunk.write(audio[pos++]);
                    if (icy && ++sinceMeta == METAINT) {
                        chunk.write(meta, 0, meta.length);
                        sinceMeta = 0;
                    }
                }
                out.write(chunk.toByteArray());
                out.flush();
                Thread.sleep(50);
            }
        } catch (IOException | InterruptedException e) {
            // the client went away or the server stops
        } finally {
            ex.close();
        }
    }

    private void file(HttpExchange ex, String rel) throws IOException {
        Path root = data.resolve("files");
        Path f = root.resolve(rel).normalize();
        if (!f.startsWith(root) || !Files.isRegularFile(f)) {
            send(ex, 404, obj("success", false, "message", "No file " + rel));
            return;
        }
        byte[] bytes = Files.readAllBytes(f);
        ex.getResponseHeaders().set("Content-Type", contentType(rel));
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void post(HttpExchange ex, String endpoint, String... required) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), UTF_8).trim();
        Map<String, String> params = new LinkedHashMap<>();
        if (body.startsWith("{")) {
            ((Map<String, Object>) new Json(body).value()).forEach((k, v) -> params.put(k, v == null ? "" : String.valueOf(v)));
        } else {
            params.putAll(form(body));
        }
        for (String k : required) {
            if (params.getOrDefault(k, "").isEmpty()) {
                send(ex, 400, obj("success", false, "message", "Missing field: " + k));
                return;
            }
        }
        store(endpoint, params);
        send(ex, 200, obj("success", true));
    }

    /** Parses multipart/form-data: text parts become fields, the part "file" is the upload. */
    private void join(HttpExchange ex) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        Map<String, String> fields = new LinkedHashMap<>();
        byte[] file = null;
        if (bm.find()) {
            String s = new String(body, ISO_8859_1);
            String sep = "--" + bm.group(1);
            int i = s.indexOf(sep);
            while (i >= 0 && !s.startsWith("--", i + sep.length())) {
                int headEnd = s.indexOf("\r\n\r\n", i);
                int next = headEnd < 0 ? -1 : s.indexOf("\r\n" + sep, headEnd);
                if (next < 0) {
                    break;
                }
                String head = s.substring(i + sep.length(), headEnd);
                byte[] part = Arrays.copyOfRange(body, headEnd + 4, next);
                String name = group(head, "[; ]name=\"([^\"]*)\"");
                String fileName = group(head, "filename=\"([^\"]*)\"");
                if (fileName == null) {
                    fields.put(name, new String(part, UTF_8));
                } else if ("file".equals(name) && !fileName.isEmpty()) {
                    fields.put("file", fileName);
                    fields.put("file_type", group(head, "(?i)content-type:\\s*(\\S+)"));
                    file = part;
                }
                i = next + 2;
            }
        }
        if (file == null) {
            send(ex, 400, obj("status", "error", "message", "No file uploaded"));
            return;
        }
        uploads.put(fields.get("file"), file);
        store("api/join", fields);
        send(ex, 200, obj("success", true, "message", "Thank you, your application was received."));
    }

    private void store(String endpoint, Map<String, String> params) {
        List<Map<String, String>> list = posts.computeIfAbsent(endpoint, k -> Collections.synchronizedList(new ArrayList<>()));
        list.add(params);
    }

    private static String group(String s, String regex) {
        Matcher m = Pattern.compile(regex).matcher(s);
        return m.find() ? m.group(1) : null;
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                m.put(URLDecoder.decode(kv[0], UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], UTF_8) : "");
            }
        }
        return m;
    }

    private static String contentType(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "png": return "image/png";
            case "jpg": case "jpeg": return "image/jpeg";
            case "wav": return "audio/wav";
            case "mp3": return "audio/mpeg";
            case "mp4": return "video/mp4";
            case "json": return "application/json";
            default: return "application/octet-stream";
        }
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static void send(HttpExchange ex, int code, Object json) throws IOException {
        byte[] bytes = Json.write(json, new StringBuilder()).toString().getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Minimal JSON: objects (LinkedHashMap), arrays (ArrayList), strings, Long/Double, booleans, null. */
    static final class Json {
        private final String s;
        private int i;

        Json(String s) {
            this.s = s;
        }

        Object value() {
            ws();
            char c = s.charAt(i);
            if (c == '{') {
                i++;
                Map<String, Object> m = new LinkedHashMap<>();
                if (next('}')) {
                    return m;
                }
                do {
                    ws();
                    String k = (String) value();
                    expect(':');
                    m.put(k, value());
                } while (next(','));
                expect('}');
                return m;
            }
            if (c == '[') {
                i++;
                List<Object> l = new ArrayList<>();
                if (next(']')) {
                    return l;
                }
                do {
                    l.add(value());
                } while (next(','));
                expect(']');
                return l;
            }
            if (c == '"') {
                StringBuilder b = new StringBuilder();
                for (i++; (c = s.charAt(i++)) != '"'; b.append(c)) {
                    if (c == '\\') {
                        c = s.charAt(i++);
                        switch (c) {
                            case 'n': c = '\n'; break;
                            case 't': c = '\t'; break;
                            case 'r': c = '\r'; break;
                            case 'b': c = '\b'; break;
                            case 'f': c = '\f'; break;
                            case 'u': c = (char) Integer.parseInt(s.substring(i, i + 4), 16); i += 4; break;
                            default: break;
                        }
                    }
                }
                return b.toString();
            }
            for (String lit : new String[] {"true", "false", "null"}) {
                if (s.startsWith(lit, i)) {
                    i += lit.length();
                    return lit.equals("null") ? null : Boolean.valueOf(lit);
                }
            }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) {
                i++;
            }
            String num = s.substring(start, i);
            if (num.isEmpty()) {
                throw new IllegalArgumentException("Bad JSON at " + start);
            }
            return num.matches("-?\\d+") ? (Object) Long.valueOf(num) : (Object) Double.valueOf(num);
        }

        private void ws() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
                i++;
            }
        }

        private boolean next(char c) {
            ws();
            if (i < s.length() && s.charAt(i) == c) {
                i++;
                return true;
            }
            return false;
        }

        private void expect(char c) {
            if (!next(c)) {
                throw new IllegalArgumentException("Expected " + c + " at " + i);
            }
        }

        /** Writes compactly: no spaces, so errors read exactly "success":false. */
        static StringBuilder write(Object v, StringBuilder b) {
            if (v instanceof String) {
                b.append('"');
                for (char c : ((String) v).toCharArray()) {
                    if (c == '"' || c == '\\') {
                        b.append('\\').append(c);
                    } else if (c < 0x20) {
                        b.append(String.format("\\u%04x", (int) c));
                    } else {
                        b.append(c);
                    }
                }
                b.append('"');
            } else if (v instanceof Map) {
                b.append('{');
                String sep = "";
                for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet()) {
                    write(e.getKey(), b.append(sep)).append(':');
                    write(e.getValue(), b);
                    sep = ",";
                }
                b.append('}');
            } else if (v instanceof List) {
                b.append('[');
                String sep = "";
                for (Object o : (List<Object>) v) {
                    write(o, b.append(sep));
                    sep = ",";
                }
                b.append(']');
            } else {
                b.append(v);
            }
            return b;
        }
    }
}
