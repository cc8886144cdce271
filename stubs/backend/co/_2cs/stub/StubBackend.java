// Stand-in for the city's servers (not reachable from here): cities register, MyCity backend, e-services, push, geocoding, web pages.
package co._2cs.stub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * One HTTP server on http://localhost:18080 with in-memory state seeded from data.json (a resource beside
 * this class). Every answer is computed from the request and that state.
 */
public final class StubBackend {
    public static final int PORT = 18080;
    static final String BASE = "http://localhost:" + PORT;
    /** The MyCity backend is also served under the city app's e-services root (eservices_url + irregularity_url). */
    static final String CITY_MYCITY = "/eservices/services/MyCity/mobile-api/";
    static final String AUTH_COOKIE = ".ASPXAUTH";
    /** Holds the running server's re-seed hook, so that each class loader of this JVM (Robolectric sandboxes) finds it. */
    private static final String RUNNING = StubBackend.class.getName() + ".reset";
    static final Gson GSON = new Gson();

    static JsonObject data;
    static final Map<String, JsonObject> users = new LinkedHashMap<>(); // by lower-case e-mail
    static final Map<String, String> sessions = new HashMap<>(); // auth cookie value -> e-mail
    static final Map<String, JsonObject> reports = new LinkedHashMap<>(); // by id
    static final Map<String, String> owners = new HashMap<>(); // report id -> e-mail
    static final Map<String, byte[]> images = new HashMap<>(); // report or comment id -> JPEG
    static final List<JsonObject> comments = new ArrayList<>();
    static final Map<Long, JsonObject> infos = new LinkedHashMap<>();
    /** The registered push tokens; one set per JVM, so that a test in any class loader reads what the running server got. */
    @SuppressWarnings("unchecked")
    public static final Set<String> pushTokens = (Set<String>) System.getProperties()
            .computeIfAbsent(StubBackend.class.getName() + ".pushTokens", key -> Collections.synchronizedSet(new LinkedHashSet<>()));
    static final List<String> passwordResets = new ArrayList<>();

    private StubBackend() {
    }

    public static synchronized void start() {
        if (System.getProperties().get(RUNNING) != null) {
            return;
        }
        try {
            seed();
            HttpServer server = HttpServer.create(new InetSocketAddress("localhost", PORT), 0);
            server.createContext("/", StubBackend::handle);
            server.setExecutor(Executors.newCachedThreadPool(task -> {
                Thread thread = new Thread(task, "stub-backend");
                thread.setDaemon(true);
                return thread;
            }));
            // The dispatcher thread takes its daemon flag from the thread that starts it: the server never holds the JVM.
            Thread starter = new Thread(server::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("stub backend cannot start on port " + PORT, e);
        }
        System.getProperties().put(RUNNING, (Runnable) StubBackend::seed);
    }

    /** Starts the server if needed and puts its state back to the seed. */
    public static synchronized void reset() {
        start();
        ((Runnable) System.getProperties().get(RUNNING)).run();
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("stub backend on " + BASE);
        Thread.currentThread().join();
    }

    static synchronized void seed() {
        try (Reader in = new InputStreamReader(StubBackend.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        users.clear();
        sessions.clear();
        reports.clear();
        owners.clear();
        images.clear();
        comments.clear();
        infos.clear();
        pushTokens.clear();
        passwordResets.clear();
        for (JsonElement user : data.getAsJsonArray("users")) {
            users.put(user.getAsJsonObject().get("Email").getAsString().toLowerCase(), user.getAsJsonObject().deepCopy());
        }
        for (JsonElement seeded : data.getAsJsonArray("reports")) {
            JsonObject report = seeded.getAsJsonObject().deepCopy();
            String id = report.get("ID").getAsString();
            MyCityApi.store(report, id, report.remove("owner").getAsString());
            images.put(id, picture("jpg", id, 64, 48));
        }
        for (JsonElement seeded : data.getAsJsonArray("comments")) {
            JsonObject comment = seeded.getAsJsonObject().deepCopy();
            comment.addProperty("ID", UUID.randomUUID().toString());
            if (comment.has("photo") && comment.remove("photo").getAsBoolean()) { // a photo the backend holds for the comment
                images.put(comment.get("ID").getAsString(), picture("jpg", comment.get("ID").getAsString(), 48, 64));
            }
            comment.addProperty("Author", users.get(comment.remove("author").getAsString()).get("Name").getAsString());
            comments.add(comment);
        }
        for (JsonElement seeded : data.getAsJsonArray("infos")) {
            JsonObject info = seeded.getAsJsonObject().deepCopy();
            if (info.has("Link")) info.addProperty("Link", absolute(info.get("Link").getAsString()));
            infos.put(info.get("ID").getAsLong(), info);
        }
    }

    static void handle(HttpExchange exchange) throws IOException {
        Res res;
        try {
            Req req = new Req(exchange);
            synchronized (StubBackend.class) {
                res = route(req);
            }
        } catch (JsonParseException | IllegalArgumentException | IllegalStateException | NullPointerException e) {
            res = Res.error(400, "Bad request: " + e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            res = Res.error(500, String.valueOf(e));
        }
        if (res.type != null) {
            exchange.getResponseHeaders().set("Content-Type", res.type);
        }
        res.headers.forEach(exchange.getResponseHeaders()::add);
        exchange.sendResponseHeaders(res.code, res.body.length == 0 ? -1 : res.body.length);
        exchange.getResponseBody().write(res.body);
        exchange.close();
    }

    static Res route(Req q) {
        String p = q.path;
        if (p.startsWith("/register/")) return MyCityApi.register(q, p.substring("/register/".length()));
        if (p.startsWith("/mycity/")) return MyCityApi.serve(q, p.substring("/mycity/".length()));
        if (p.startsWith(CITY_MYCITY)) return MyCityApi.serve(q, p.substring(CITY_MYCITY.length()));
        if (p.startsWith("/maps/")) return MyCityApi.geocode(q, p.substring("/maps/".length()));
        if (p.startsWith("/eservices/pages/")) return page(p.substring("/eservices/pages/".length()));
        if (p.startsWith("/eservices/")) return CityApi.serve(q, p.substring("/eservices/".length()));
        if (p.startsWith("/push/")) return CityApi.push(q, p.substring("/push/".length()));
        if (p.startsWith("/pages/")) return page(p.substring("/pages/".length()));
        return Res.notFound();
    }

    /** Web pages from data.json: NAME.html (or NAME, "" = index), NAME.pdf, and NAME.png as each page's picture. */
    static Res page(String name) {
        if (name.endsWith(".png")) return Res.png(name);
        String key = name.isEmpty() ? "index" : name.replaceFirst("\\.(html|pdf)$", "");
        JsonObject page = data.getAsJsonObject("pages").getAsJsonObject(key);
        if (page == null) return Res.notFound();
        String title = page.get("title").getAsString();
        String text = page.get("text").getAsString();
        return name.endsWith(".pdf") ? new Res(200, "application/pdf", pdf(title + ": " + text)) : html(key, title, text);
    }

    static Res html(String key, String title, String text) {
        String t = esc(title);
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + t + "</title>"
                + "<meta name=\"description\" content=\"" + esc(text) + "\">"
                + "<meta property=\"og:title\" content=\"" + t + "\">"
                + "<meta property=\"og:description\" content=\"" + esc(text) + "\">"
                + "<meta property=\"og:image\" content=\"" + BASE + "/pages/" + key + ".png\">"
                + "</head><body><h1>" + t + "</h1><p>" + esc(text) + "</p></body></html>";
        return new Res(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A one-page PDF showing the text (ASCII letters, Helvetica). */
    static byte[] pdf(String text) {
        String ascii = Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}|[()\\\\]", "").replaceAll("[^\\x20-\\x7e]", "?");
        String content = "BT /F1 14 Tf 40 780 Td (" + ascii + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        offsets.forEach(offset -> pdf.append(String.format("%010d 00000 n \n", offset)));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /** A solid picture whose colour follows the name, so different names look different. */
    static byte[] picture(String format, String name, int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        int rgb = 0x303030 | (name.hashCode() & 0xcfcfcf);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, format, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    static String absolute(String url) {
        return url.startsWith("/") ? BASE + url : url;
    }

    static final class Req {
        final HttpExchange exchange;
        final String method;
        final String path;
        final Map<String, String> query = new HashMap<>();
        final byte[] body;

        Req(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    query.putIfAbsent(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
            body = exchange.getRequestBody().readAllBytes();
        }

        private static String decode(String text) {
            return URLDecoder.decode(text, StandardCharsets.UTF_8);
        }

        JsonObject json() {
            return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** Values of the auth cookies sent (the app's cookie jar may send several). */
        List<String> authTokens() {
            List<String> tokens = new ArrayList<>();
            for (String line : exchange.getRequestHeaders().getOrDefault("Cookie", List.of())) {
                for (String cookie : line.split(";")) {
                    String[] pair = cookie.trim().split("=", 2);
                    if (pair.length == 2 && pair[0].equals(AUTH_COOKIE)) tokens.add(pair[1]);
                }
            }
            return tokens;
        }

        /** The logged-in user's e-mail, or null. */
        String user() {
            for (String token : authTokens()) {
                if (sessions.containsKey(token)) return sessions.get(token);
            }
            return null;
        }
    }

    static final class Res {
        final int code;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Res(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }

        static Res json(JsonElement json) {
            return new Res(200, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
        }

        /** An error with the body the MyCity client reads (APIError.UserMessage). */
        static Res error(int code, String message) {
            JsonObject error = new JsonObject();
            error.addProperty("UserMessage", message);
            return new Res(code, "application/json; charset=utf-8", GSON.toJson(error).getBytes(StandardCharsets.UTF_8));
        }

        static Res empty(int code) {
            return new Res(code, null, new byte[0]);
        }

        static Res notFound() {
            return error(404, "Not found");
        }

        static Res png(String name) {
            return new Res(200, "image/png", picture("png", name, 32, 32));
        }

        Res header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }
}
