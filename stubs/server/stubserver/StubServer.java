// Stand-in for the app's backend server (its REST API, company login page, knowledge pages,
// images and geocoding), for running and testing the app where the real backend can't be reached.
// Plain JDK HTTP server + Gson. All state lives in memory (see Store) and is reloaded on each start.
package stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.charset.*;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;
import javax.imageio.*;

import static stubserver.Store.obj;

/**
 * Usage from tests: {@code StubServer s = StubServer.start(0); ... s.port() ... s.stop();}
 * Command line: {@code java stubserver.StubServer [port] [data.json]} (defaults 80 and
 * stubs/server/data.json, or the system properties stubserver.port / stubserver.data).
 * Business errors are sent with HTTP status 200 unless -Dstubserver.errorStatus=NNN says otherwise.
 */
public final class StubServer {
    public static final String DEFAULT_DATA = "stubs/server/data.json";
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static StubServer current;
    private static boolean log;

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Map<String, byte[]> images = new HashMap<>();
    private HttpsServer tls;

    private StubServer(HttpServer http, ExecutorService pool, Store store) {
        this.http = http;
        this.pool = pool;
        this.store = store;
    }

    // lifecycle

    /** Starts (or restarts) the server on the port (0 = any free port) with the default data file. */
    public static StubServer start(int port) {
        return start(port, defaultDataPath());
    }

    /** Stops any running instance, reloads the data fresh and starts listening on the port. */
    public static synchronized StubServer start(int port, Path dataFile) {
        if (current != null) current.stop();
        System.setProperty("java.awt.headless", "true");
        try {
            Store store = Store.load(dataFile);
            HttpServer http = HttpServer.create(new InetSocketAddress(port), 64);
            ExecutorService pool = Executors.newFixedThreadPool(8, r -> {
                Thread t = new Thread(r, "stubserver");
                t.setDaemon(true);
                return t;
            });
            StubServer server = new StubServer(http, pool, store);
            http.createContext("/", server::handle);
            http.setExecutor(pool);
            http.start();
            current = server;
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The running instance, or null. */
    public static synchronized StubServer current() { return current; }

    public void stop() {
        synchronized (StubServer.class) {
            http.stop(0);
            if (tls != null) tls.stop(0);
            pool.shutdownNow();
            if (current == this) current = null;
        }
    }

    public int port() { return http.getAddress().getPort(); }

    /**
     * Also answers over HTTPS on the port, with the self-signed certificate in selfsigned.p12 (next to
     * data.json) that no client trusts: the place to meet a certificate failure. Stops with stop().
     */
    public synchronized void listenTls(int port) {
        try (InputStream in = Files.newInputStream(defaultDataPath().resolveSibling("selfsigned.p12"))) {
            java.security.KeyStore keys = java.security.KeyStore.getInstance("PKCS12");
            keys.load(in, "stubserver".toCharArray());
            javax.net.ssl.KeyManagerFactory kmf = javax.net.ssl.KeyManagerFactory.getInstance(javax.net.ssl.KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, "stubserver".toCharArray());
            javax.net.ssl.SSLContext ssl = javax.net.ssl.SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            tls = HttpsServer.create(new InetSocketAddress(port), 64);
            tls.setHttpsConfigurator(new HttpsConfigurator(ssl));
            tls.createContext("/", this::handle);
            tls.setExecutor(pool);
            tls.start();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public String baseUrl() { return "http://localhost:" + port(); }

    /** Server state, for tests that want to look at stored answers, feedback, settings... */
    public Store store() { return store; }

    static Path defaultDataPath() {
        String prop = System.getProperty("stubserver.data");
        if (prop != null) return Paths.get(prop);
        File dir = new File("").getAbsoluteFile();
        for (File d = dir; d != null; d = d.getParentFile()) { // also works from a sub-directory
            File f = new File(d, DEFAULT_DATA);
            if (f.isFile()) return f.toPath();
        }
        return Paths.get(DEFAULT_DATA);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stubserver.port", 80);
        Path data = args.length > 1 ? Paths.get(args[1]) : defaultDataPath();
        log = true;
        StubServer s = start(port, data);
        System.out.println("Backend stand-in listening on port " + s.port() + " with " + data.toAbsolutePath());
        Thread.currentThread().join();
    }

    // request plumbing

    /** One request. Parsed pieces are kept here so the handlers stay short. */
    static final class Req {
        final HttpExchange ex;
        final String method, path;
        final Map<String, String> query;
        final byte[] body;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod().toUpperCase();
            path = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
            query = params(ex.getRequestURI().getRawQuery());
            body = readAll(ex.getRequestBody());
        }

        String header(String name) { return ex.getRequestHeaders().getFirst(name); }
        String token() { return header("App-Authorization"); }
        String text() { return new String(body, StandardCharsets.UTF_8); }

        JsonObject json() {
            JsonElement e = body.length == 0 ? null : GSON.fromJson(text(), JsonElement.class);
            if (e == null || e.isJsonNull()) return new JsonObject();
            if (!e.isJsonObject()) throw new JsonParseException("JSON object expected");
            return e.getAsJsonObject();
        }

        String cookie(String name) {
            String all = header("Cookie");
            if (all == null) return null;
            for (String c : all.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(name)) return kv[1];
            }
            return null;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Query or form parameters; the first value of a repeated name wins. */
    static Map<String, String> params(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            try {
                String k = URLDecoder.decode(kv[0], "UTF-8");
                if (!out.containsKey(k)) out.put(k, kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            } catch (IOException | IllegalArgumentException ignored) {
                // a malformed pair is skipped
            }
        }
        return out;
    }

    void handle(HttpExchange ex) throws IOException {
        int status = 500;
        Req r = null;
        try {
            r = new Req(ex);
            status = route(r);
        } catch (Store.Fail f) {
            int http = f.code == 403 ? 403 : f.code == 500 ? 500 : Integer.getInteger("stubserver.errorStatus", 200);
            status = sendJson(ex, http, error(f.code, f.getMessage()));
        } catch (JsonParseException | IllegalStateException | NumberFormatException | UnsupportedOperationException e) {
            status = sendJson(ex, 400, error(1400, "Malformed request: " + e.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            status = sendJson(ex, 500, error(500, "Internal error: " + e));
        } finally {
            if (log) System.out.println(new Date() + " " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
            ex.close();
        }
    }

    /** The app's BaseDataResponse envelope. */
    static JsonObject envelope(JsonElement data) {
        return obj("data", data, "result", true, "error", null, "errors", null, "status", "success");
    }

    /** Error envelope: the exact text in "error" and in errors[0].message, the code in errors[0].code. */
    static JsonObject error(int code, String message) {
        JsonArray errors = new JsonArray();
        errors.add(obj("code", code, "message", message));
        return obj("data", null, "result", false, "error", message, "errors", errors, "status", "error");
    }

    static int sendJson(HttpExchange ex, int status, JsonElement body) throws IOException {
        return send(ex, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    static int ok(Req r, JsonElement data) throws IOException { return sendJson(r.ex, 200, envelope(data)); }

    static int html(Req r, int status, String title, String body) throws IOException {
        String page = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">\n"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n<title>" + esc(title) + "</title>\n"
                + "<style>body{font-family:sans-serif;margin:1.5em;line-height:1.5}input{display:block;margin:.5em 0;padding:.5em;width:90%}</style>\n"
                + "</head><body>\n" + body + "\n</body></html>\n";
        return send(r.ex, status, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    static int send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (ex.getRequestMethod().equalsIgnoreCase("HEAD")) {
            ex.sendResponseHeaders(status, -1);
            return status;
        }
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
        return status;
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String tail(String path, String prefix) {
        return path.length() > prefix.length() ? path.substring(prefix.length()) : "";
    }

    // routes

    int route(Req r) throws IOException {
        String m = r.method.equals("HEAD") ? "GET" : r.method, p = r.path;
        Store s = store;
        switch (m + " " + p) {
            case "GET /alive.html":
                return sendJson(r.ex, 200, GSON.toJsonTree("ok"));
            // ---- login service
            case "POST /v1/preAuth":
                return ok(r, s.preAuth(Store.str(r.json(), "username")));
            case "POST /v2/authentication":
                return ok(r, s.authenticate(r.json()));
            case "POST /v2/validateUser":
                return ok(r, s.validateUser(r.token(), r.json()));
            case "POST /v1/firstTimeLogin":
                return ok(r, s.firstTimeLogin(r.json()));
            case "POST /v1/firstTimeLoginValidate":
                return ok(r, s.firstTimeLoginValidate(r.json()));
            case "POST /v1/resetPassword":
                return ok(r, s.resetPassword(r.json()));
            case "POST /v1/updateUserAcceptedToS":
                s.acceptTerms(r.token(), Integer.parseInt(r.query.getOrDefault("userId", "-1")));
                return ok(r, null);
            case "POST /v1/updateLangLocale":
                return ok(r, s.updateLangLocale(r.token(), r.json()));
            case "POST /rest/v2/authenticateToken":
                return sendJson(r.ex, 200, s.authenticateToken(r.json()));
            // ---- old PHP API
            case "GET /rest/v2/updateGMTOffset":
                s.updateGmtOffset(Integer.parseInt(r.query.getOrDefault("userid", "-1")), r.query.get("offset"), r.query.get("timezone"));
                return ok(r, null);
            case "GET /rest/v2/checkForGeoQuestions": {
                JsonObject o = envelope(null);
                o.add("geoquestions", s.geoQuestions(Integer.parseInt(r.query.getOrDefault("userid", "-1")), r.query.get("geo")));
                return sendJson(r.ex, 200, o);
            }
            case "POST /rest/v2/answerQuestion":
                return ok(r, s.answer(r.token(), r.json()));
            case "POST /rest/v2/submitFeedback":
                s.submitFeedback(r.token(), r.json());
                return ok(r, null);
            case "POST /rest/upload.php":
                return upload(r);
            // ---- Java API
            case "GET /v1/user/questions":
                return ok(r, s.questionsFor(r.token(), "true".equals(r.query.get("firstLogin")), r.query.get("question_lang")));
            case "GET /v2/user/settings":
                return ok(r, s.getSettings(r.token()));
            case "PUT /v2/user/settings":
                return ok(r, s.putSettings(r.token(), r.json()));
            case "POST /v4/insight":
                return ok(r, s.insights(r.token(), r.json(), r.query.get("question_lang")));
            case "POST /v1/insight/reactions": { // like DELETE, read by the app without the envelope check
                JsonObject b = r.json();
                try {
                    s.react(r.token(), Store.str(b, "insightId"), b.has("reaction") ? b.get("reaction").getAsInt() : 0);
                } catch (Store.Fail f) {
                    return sendJson(r.ex, f.code == 403 ? 403 : 400, error(f.code, f.getMessage()));
                }
                return ok(r, b);
            }
            case "GET /v1/content": {
                JsonObject d = new JsonObject();
                s.userForToken(r.token());
                d.add("contents", s.knowledge(null));
                return ok(r, d);
            }
            case "GET /api/afb/v1/global/supportedLanguages":
                return ok(r, s.languages());
            case "GET /maps/api/geocode/json":
                return sendJson(r.ex, 200, s.geocode(r.query.get("address"), r.query.get("latlng")));
            // ---- pages
            case "GET /sso/login":
                return ssoForm(r, r.query.get("username"), null);
            case "POST /sso/login":
                return ssoLogin(r);
            default:
                break;
        }
        if (m.equals("GET") && p.startsWith("/v1/insight/reactions/summary/")) {
            return ok(r, s.reactionSummary(r.token(), decode(tail(p, "/v1/insight/reactions/summary/"))));
        }
        if (m.equals("DELETE") && p.startsWith("/v1/insight/reactions/")) {
            String id = decode(tail(p, "/v1/insight/reactions/"));
            try {
                s.unreact(r.token(), id);
            } catch (Store.Fail f) {
                return sendJson(r.ex, 403, error(f.code, f.getMessage()));
            }
            return ok(r, s.reactionSummary(r.token(), id));
        }
        if (m.equals("GET") && p.startsWith("/service.example/insight")) return ssoLanding(r);
        if (m.equals("GET") && p.matches("/knowledge/\\d+")) return article(r, Integer.parseInt(tail(p, "/knowledge/")));
        if (m.equals("GET") && p.matches("/terms/\\d+")) return terms(r, Integer.parseInt(tail(p, "/terms/")));
        if (m.equals("GET") && p.matches("/img/[A-Za-z0-9_-]+\\.png")) {
            String name = p.substring(5, p.length() - 4);
            return send(r.ex, 200, "image/png", image(name, name.matches("[0-9a-fA-F]{6}") ? Color.decode("#" + name) : colour(name)));
        }
        if (m.equals("GET") && p.matches("/users/\\d+")) return avatar(r, Integer.parseInt(tail(p, "/users/")));
        return sendJson(r.ex, 404, error(404, "No such endpoint: " + r.method + " " + p));
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException e) {
            return s;
        }
    }

    // images

    static Color colour(String seed) {
        return Color.getHSBColor((seed.hashCode() & 0xffff) / 65535f, 0.45f, 0.85f);
    }

    /** A small solid-colour PNG, generated once per name. */
    byte[] image(String name, Color c) throws IOException {
        synchronized (images) {
            byte[] png = images.get(name);
            if (png == null) {
                BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
                java.awt.Graphics2D g = img.createGraphics();
                g.setColor(c);
                g.fillRect(0, 0, 96, 96);
                g.dispose();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(img, "png", out);
                png = out.toByteArray();
                images.put(name, png);
            }
            return png;
        }
    }

    /** The profile picture: the last upload, else a generated one; 404 for unknown users. */
    int avatar(Req r, int userId) throws IOException {
        byte[] up = store.avatar(userId);
        if (up != null) return send(r.ex, 200, up.length > 1 && up[0] == (byte) 0xFF && up[1] == (byte) 0xD8 ? "image/jpeg" : "image/png", up);
        if (!store.userExists(userId)) return send(r.ex, 404, "text/plain", "no such user".getBytes(StandardCharsets.UTF_8));
        return send(r.ex, 200, "image/png", image("user" + userId, colour("user" + userId)));
    }

    /** multipart/form-data with parts "id" (user id) and "uploaded_file" (the picture). */
    int upload(Req r) throws IOException {
        String type = r.header("Content-Type");
        int http = 200, code = 0;
        String message = "Image uploaded";
        Map<String, byte[]> parts = type != null && type.contains("boundary=")
                ? multipart(r.body, type.substring(type.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim())
                : new HashMap<String, byte[]>();
        byte[] file = parts.get("uploaded_file"), id = parts.get("id");
        if (file == null || file.length == 0) {
            http = 400; code = -4; message = "No file uploaded";
        } else if (!isImage(file)) {
            http = 400; code = -2; message = "Only PNG or JPEG images are accepted";
        } else if (file.length > 5 * 1024 * 1024) {
            http = 400; code = -3; message = "Image too large";
        } else {
            try {
                store.upload(r.token(), id == null ? null : new String(id, StandardCharsets.UTF_8), file);
            } catch (Store.Fail f) {
                http = 401; code = -1; message = "UnAuthorized User";
            }
        }
        return sendJson(r.ex, http, obj("result", code == 0, "errorcode", code, "message", message, "status", code == 0 ? "success" : "error"));
    }

    static boolean isImage(byte[] b) {
        boolean png = b.length > 8 && b[0] == (byte) 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G';
        boolean jpeg = b.length > 3 && b[0] == (byte) 0xFF && b[1] == (byte) 0xD8;
        return png || jpeg;
    }

    /** Part name -> content of a multipart/form-data body. */
    static Map<String, byte[]> multipart(byte[] body, String boundary) {
        Map<String, byte[]> parts = new HashMap<>();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        for (int pos = indexOf(body, delim, 0); pos >= 0; ) {
            int start = pos + delim.length, headerEnd = indexOf(body, crlf2, start), next = indexOf(body, delim, start);
            if (headerEnd < 0 || next < 0 || headerEnd > next) break; // the closing "--boundary--" has no headers
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(new String(body, start, headerEnd - start, StandardCharsets.UTF_8));
            if (name.find()) parts.put(name.group(1), Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, next - 2)));
            pos = next;
        }
        return parts;
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // HTML pages

    /** The stand-in company login page (IdP) that preAuth's ssoURL points at. */
    int ssoForm(Req r, String username, String problem) throws IOException {
        return html(r, problem == null ? 200 : 401, "Company login",
                "<h2>Company login</h2>\n"
                        + (problem == null ? "" : "<p style=\"color:#c00\" id=\"error\">" + esc(problem) + "</p>\n")
                        + "<form method=\"post\" action=\"/sso/login\">\n"
                        + "<label>E-mail<input type=\"email\" name=\"username\" id=\"username\" value=\"" + esc(username) + "\"></label>\n"
                        + "<label>Password<input type=\"password\" name=\"password\" id=\"password\"></label>\n"
                        + "<input type=\"submit\" id=\"login\" value=\"Sign in\">\n</form>");
    }

    /** Checks the IdP credentials, sets the IdP session cookie and redirects to the app's landing URL. */
    int ssoLogin(Req r) throws IOException {
        Map<String, String> form = params(r.text());
        String session;
        try {
            session = store.ssoLogin(form.get("username"), form.get("password"));
        } catch (Store.Fail f) {
            return ssoForm(r, form.get("username"), f.getMessage());
        }
        r.ex.getResponseHeaders().add("Set-Cookie", "sso_session=" + session + "; Path=/; HttpOnly");
        // The app watches for a page whose URL contains "service.example/insight".
        r.ex.getResponseHeaders().set("Location", "/service.example/insight/sso");
        return send(r.ex, 302, "text/plain", new byte[0]);
    }

    /**
     * Landing page after the company login. The app fetches it with the WebView's cookies and reads
     * the user id from the "...user" meta tag and the token from the App-Authorization header
     * (also in a cookie and the "...auth" meta tag).
     */
    int ssoLanding(Req r) throws IOException {
        String[] session = store.ssoSession(r.cookie("sso_session"));
        if (session == null) return html(r, 401, "Not signed in", "<p>No company login session. Please sign in again.</p>");
        r.ex.getResponseHeaders().set("App-Authorization", session[1]);
        r.ex.getResponseHeaders().add("Set-Cookie", "app_token=" + session[1] + "; Path=/");
        return html(r, 200, "Signed in",
                "<meta name=\"franklyauth\" content=\"" + session[1] + "\">\n"
                        + "<meta name=\"franklyuser\" content=\"" + session[0] + "\">\n"
                        + "<p>Signed in. Returning to the app...</p>");
    }

    int article(Req r, int id) throws IOException {
        JsonObject k = store.knowledgeItem(id);
        if (k == null) return html(r, 404, "Not found", "<p>No such article.</p>");
        StringBuilder b = new StringBuilder("<base href=\"http://localhost\">\n");
        b.append("<h1>").append(esc(Store.str(k, "title"))).append("</h1>\n<h3>").append(esc(Store.str(k, "subtitle"))).append("</h3>\n");
        b.append("<img src=\"").append(esc(Store.str(k, "background"))).append("\" width=\"100%\" alt=\"\">\n");
        if (k.has("video")) b.append("<video controls width=\"100%\" src=\"").append(esc(Store.str(k, "video"))).append("\"></video>\n");
        if (k.has("body")) for (JsonElement para : k.getAsJsonArray("body")) b.append("<p>").append(esc(para.getAsString())).append("</p>\n");
        return html(r, 200, Store.str(k, "title"), b.toString());
    }

    int terms(Req r, int companyId) throws IOException {
        JsonObject c = store.companyById(companyId);
        if (c == null) return html(r, 404, "Not found", "<p>No such company.</p>");
        return html(r, 200, "Terms", "<h1>" + esc(Store.str(c, "name")) + " – terms of use</h1>\n<p>" + esc(Store.str(c, "terms")) + "</p>");
    }
}
