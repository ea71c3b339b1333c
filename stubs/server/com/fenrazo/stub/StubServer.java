/*
 * STAND-IN for the app's identity server (https://identity.health-app.example/) and its API
 * gateway (https://gateway.health-app.example/services/). Neither is reachable here; this small
 * program answers every call the app makes, with real logic over in-memory state loaded from
 * stubs/server/stub-data.json (one file; changes are never written back).
 *
 * Base-URL mapping (the app's setting points its two base URLs at this server on loopback):
 *   https://identity.health-app.example/          -> http://127.0.0.1:PORT/identity/
 *   https://gateway.health-app.example/services/  -> http://127.0.0.1:PORT/services/
 * Retrofit resolves a path written with a leading "/" (e.g. "/users/practitioners/profile/",
 * "/practitioners/v1/practitioners/me") against the host root, as the real hosts would, so every
 * route is answered both under its prefix and at the root. A trailing "/" is optional everywhere.
 *
 * Start (from the project root; the data file is read from -Dstub.data, else
 * stubs/server/stub-data.json relative to the working directory, else /stub-data.json on the
 * class path):
 *   GSON=~/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar
 *   javac -cp $GSON -d /tmp/stub-server stubs/server/com/fenrazo/stub/*.java
 *   java -cp /tmp/stub-server:$GSON com.fenrazo.stub.StubServer [port]
 * The port is the first argument, else -Dstub.port, else 8089; it binds 127.0.0.1 only.
 * From tests: StubServer s = StubServer.start(0); ... s.port(); s.lastSmsCode(); s.stop();
 *
 * Settings (system properties): stub.port, stub.data, stub.tokenTtlSeconds (id-token lifetime,
 * default from the data file), stub.quiet=true (no request log; SMS lines are always printed).
 * Errors use the body the app parses (RemoteError/ErrorObject):
 *   {"errors":[{"code":<int>,"message":<text>,"additional_info":<reason key>}]}
 * Business errors carry code -99 (the app shows the message text as is); a missing, unknown or
 * expired bearer token gets HTTP 401 with code 401, which starts the app's token refresh.
 */
package com.fenrazo.stub;

import com.google.gson.*;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.SecureRandom;
import java.time.*;
import java.time.chrono.HijrahChronology;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final DateTimeFormatter SERVER_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    static final Pattern PASSWORD = Pattern.compile("(?=.*[A-Z])(?=.*[0-9]).{8,24}");
    static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    /** A failure answered in the app's error-body shape. */
    static final class ApiError extends RuntimeException {
        final int status, code;
        final String info;

        ApiError(int status, int code, String message, String info) { super(message); this.status = status; this.code = code; this.info = info; }
    }

    static ApiError bad(String message, String info) { return new ApiError(400, -99, message, info); }
    static ApiError notFound(String message) { return new ApiError(404, -99, message, "not_found"); }
    static ApiError forbidden(String message, String info) { return new ApiError(403, -99, message, info); }
    static ApiError conflict(String message, String info) { return new ApiError(409, -99, message, info); }
    static ApiError unauthorized(String message) { return new ApiError(401, 401, message, "invalid_token"); }

    /** A non-JSON answer (the prescription PDF). */
    record Raw(String contentType, byte[] bytes) {}

    /** What a route needs in its Authorization header. */
    enum Auth { NONE, SESSION, LOGIN_OTP, REGISTER_OTP, REGISTER_VERIFIED, RESET }

    interface Handler { Object handle(Req r); }

    record Route(String method, Pattern pattern, List<String> names, Auth auth, Handler handler) {}

    /** A signed-in practitioner: id token (the app's Bearer), access token and refresh token. */
    static final class Session { JsonObject p; String idToken, accessToken, refreshToken; long expires, refreshExpires; }

    /** A pending step that waits for an SMS code (login, registration, password reset, new phone). */
    static final class Challenge { Auth kind; JsonObject p; String token, phone, code, email; long tokenExpires, codeExpires; int attempts; }

    /** One request: path variables, query, body and who is calling. */
    static final class Req {
        String method, path, host, rawBody, contentType;
        Headers headers;
        final Map<String, String> vars = new HashMap<>(), query = new HashMap<>();
        JsonObject body, p;
        Session session;
        Challenge challenge;

        String q(String name) { String v = query.get(name); return v == null || v.isEmpty() ? null : v; }

        int qInt(String name, int def) {
            String v = q(name);
            try { return v == null ? def : Integer.parseInt(v.trim()); }
            catch (NumberFormatException e) { throw bad("Query parameter " + name + " must be a number", "invalid_" + name); }
        }

        JsonObject body() {
            if (body != null) return body;
            if (rawBody == null || rawBody.isBlank()) return body = new JsonObject();
            if (!rawBody.trim().startsWith("{") && contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                body = new JsonObject();
                for (Map.Entry<String, String> e : parseQuery(rawBody).entrySet()) body.addProperty(e.getKey(), e.getValue());
                return body;
            }
            JsonElement e;
            try { e = JsonParser.parseString(rawBody); } catch (RuntimeException ex) { e = null; }
            if (e == null || !e.isJsonObject()) throw bad("The request body is not a JSON object", "invalid_body");
            return body = e.getAsJsonObject();
        }

        /** The "data" object that most gateway bodies wrap their content in. */
        JsonObject data() {
            JsonElement d = body().get("data");
            if (d == null || !d.isJsonObject()) throw bad("The request body needs a \"data\" object", "missing_data");
            return d.getAsJsonObject();
        }
    }

    final JsonObject data, settings;
    final List<JsonObject> practitioners = new ArrayList<>();
    final Map<String, Session> sessions = new HashMap<>(), refreshTokens = new HashMap<>();
    final Map<String, Challenge> challenges = new HashMap<>();
    final Map<Long, Challenge> forgotCodes = new HashMap<>(), phoneChanges = new HashMap<>();
    final List<JsonObject> feedback = new ArrayList<>();
    final List<Route> routes = new ArrayList<>();
    final SecureRandom random = new SecureRandom();
    final ZoneOffset zone;
    final long tokenTtlMillis;
    final boolean quiet = Boolean.getBoolean("stub.quiet");
    long nextItemId = 1000;
    private final StubGateway gateway;
    private HttpServer http;
    private ExecutorService pool;
    private volatile String lastSmsCode, lastSmsPhone;

    private StubServer(JsonObject data) {
        this.data = data;
        this.settings = data.has("settings") ? data.getAsJsonObject("settings") : new JsonObject();
        this.zone = ZoneOffset.of(setting("zone_offset", "+03:00"));
        this.tokenTtlMillis = 1000L * Long.getLong("stub.tokenTtlSeconds", (long) settingInt("token_ttl_seconds", 3600));
        for (JsonElement e : data.getAsJsonArray("practitioners")) practitioners.add(e.getAsJsonObject());
        this.gateway = new StubGateway(this);
        identityRoutes();
        practitionerRoutes();
        gateway.routes();
    }

    // ------------------------------------------------------------------ start, stop, test hooks

    /** Starts a server on 127.0.0.1:port (0 = a free port) with the default data file. */
    public static StubServer start(int port) throws IOException { return start(port, null); }

    /** Starts a server on 127.0.0.1:port with the given data file (null = default lookup). */
    public static StubServer start(int port, String dataFile) throws IOException {
        StubServer s = new StubServer(loadData(dataFile));
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.pool = Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; });
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::handle);
        s.http.start();
        return s;
    }

    public int port() { return http.getAddress().getPort(); }

    /** Base URL that stands for https://identity.health-app.example/ */
    public String identityBaseUrl() { return "http://127.0.0.1:" + port() + "/identity/"; }

    /** Base URL that stands for https://gateway.health-app.example/services/ */
    public String gatewayBaseUrl() { return "http://127.0.0.1:" + port() + "/services/"; }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    /** The last SMS code the server "sent" (also printed on stdout), for tests that type it. */
    public String lastSmsCode() { return lastSmsCode; }

    /** The phone number (966…) the last SMS went to. */
    public String lastSmsPhone() { return lastSmsPhone; }

    /** The lock id the prescription is held under now (null when it is not locked), for tests of the update flow. */
    public synchronized String lockOf(String prescriptionId) { return gateway.rx(prescriptionId).lockId; }

    /** The feedback messages received on web-support-v2, oldest first. */
    public synchronized List<JsonObject> feedback() { return new ArrayList<>(feedback); }

    /** Makes every issued id token expired (refresh tokens stay valid), to exercise the refresh path. */
    public synchronized void expireSessions() { for (Session s : sessions.values()) s.expires = 0; }

    /** While set, every call whose path contains this text answers 503 (null: all answer again), to exercise error and retry paths. */
    public volatile String outage;

    /** How many calls have been answered (a test waits until this stays still). */
    public volatile int answered;

    /** The live record of the practitioner with this national id, for tests that change it. */
    public synchronized JsonObject practitioner(String nationalId) { return practitionerByNationalId(nationalId); }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.port", 8089);
        StubServer s = start(port);
        System.out.println("stub server on http://127.0.0.1:" + s.port());
        System.out.println("  identity https://identity.health-app.example/ -> " + s.identityBaseUrl());
        System.out.println("  gateway  https://gateway.health-app.example/services/ -> " + s.gatewayBaseUrl());
    }

    static JsonObject loadData(String explicit) throws IOException {
        String prop = explicit != null ? explicit : System.getProperty("stub.data");
        Path path = Paths.get(prop != null ? prop : "stubs/server/stub-data.json");
        if (Files.exists(path)) return JsonParser.parseString(Files.readString(path)).getAsJsonObject();
        if (prop == null) {
            try (InputStream in = StubServer.class.getResourceAsStream("/stub-data.json")) {
                if (in != null) return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        }
        throw new FileNotFoundException("stub data not found at " + path.toAbsolutePath() + " (set -Dstub.data=<file>)");
    }

    // ------------------------------------------------------------------ HTTP plumbing

    void route(String method, String template, Auth auth, Handler handler) {
        List<String> names = new ArrayList<>();
        StringBuilder re = new StringBuilder("^");
        for (String seg : template.replaceAll("^/+|/+$", "").split("/")) {
            if (seg.startsWith("{")) names.add(seg.substring(1, seg.length() - 1));
            re.append('/').append(seg.startsWith("{") ? "([^/]+)" : Pattern.quote(seg));
        }
        routes.add(new Route(method, Pattern.compile(re.append("/?$").toString()), names, auth, handler));
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        Req r = new Req();
        try {
            r.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            r.path = ex.getRequestURI().getRawPath();
            r.headers = ex.getRequestHeaders();
            r.host = r.headers.getFirst("Host") != null ? r.headers.getFirst("Host") : "127.0.0.1:" + port();
            r.contentType = r.headers.getFirst("Content-Type");
            if (ex.getRequestURI().getRawQuery() != null) r.query.putAll(parseQuery(ex.getRequestURI().getRawQuery()));
            r.rawBody = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Object result;
            synchronized (this) { result = dispatch(r); }
            if (result instanceof Raw raw) type = raw.contentType();
            out = result instanceof Raw raw ? raw.bytes() : GSON.toJson(result == null ? new JsonObject() : result).getBytes(StandardCharsets.UTF_8);
        } catch (ApiError e) {
            status = e.status;
            out = GSON.toJson(errorBody(e.code, e.getMessage(), e.info)).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = 500;
            out = GSON.toJson(errorBody(500, "Internal error: " + e, "internal")).getBytes(StandardCharsets.UTF_8);
            e.printStackTrace();
        }
        if (!quiet) System.out.println("[stub] " + r.method + " " + r.path + " -> " + status);
        answered++;
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private Object dispatch(Req r) {
        String path = r.path;
        for (String prefix : new String[]{"/identity/", "/services/"}) {
            if (path.startsWith(prefix)) { path = path.substring(prefix.length() - 1); break; }
        }
        if (outage != null && path.contains(outage)) throw new ApiError(503, 503, "The service is unavailable. Try again later", "unavailable");
        boolean pathKnown = false;
        for (Route rt : routes) {
            Matcher m = rt.pattern().matcher(path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!rt.method().equals(r.method)) continue;
            for (int i = 0; i < rt.names().size(); i++) r.vars.put(rt.names().get(i), decode(m.group(i + 1).replace("+", "%2B")));
            authorize(r, rt.auth());
            return rt.handler().handle(r);
        }
        if (pathKnown) throw new ApiError(405, 405, "Method " + r.method + " is not allowed on " + r.path, "method_not_allowed");
        throw new ApiError(404, 404, "No endpoint " + r.method + " " + r.path, "not_found");
    }

    private void authorize(Req r, Auth auth) {
        if (auth == Auth.NONE) return;
        String header = r.headers.getFirst("Authorization");
        String token = header != null && header.regionMatches(true, 0, "Bearer ", 0, 7) ? header.substring(7).trim() : "";
        if (token.isEmpty()) throw unauthorized("Missing bearer token");
        if (auth == Auth.SESSION) {
            Session s = sessions.get(token);
            if (s == null) throw unauthorized("Unknown or revoked token");
            if (s.expires <= now()) throw unauthorized("The token has expired");
            r.session = s; r.p = s.p;
            return;
        }
        Challenge c = challenges.get(token);
        if (c == null || c.kind != auth) throw unauthorized("Unknown token for this step");
        if (c.tokenExpires <= now()) { challenges.remove(token); throw unauthorized("The token for this step has expired"); }
        r.challenge = c; r.p = c.p;
    }

    static JsonObject errorBody(int code, String message, String info) {
        return obj("errors", List.of(obj("code", code, "message", message, "additional_info", info)));
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> m = new HashMap<>();
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            m.put(decode(i < 0 ? pair : pair.substring(0, i)), i < 0 ? "" : decode(pair.substring(i + 1)));
        }
        return m;
    }

    static String decode(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    // ------------------------------------------------------------------ small JSON and data helpers

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static boolean bool(JsonObject o, String key) { JsonElement e = o.get(key); return e != null && !e.isJsonNull() && e.getAsBoolean(); }

    static Double num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return null;
        try { return e.getAsDouble(); } catch (RuntimeException ex) { throw bad(key + " must be a number", "invalid_" + key); }
    }

    static long lng(JsonObject o, String key) { Double d = num(o, key); return d == null ? 0 : d.longValue(); }

    static boolean blank(String s) { return s == null || s.isBlank(); }

    static String require(JsonObject o, String key, String label) {
        String v = str(o, key);
        if (blank(v)) throw bad(label + " is required", "missing_" + key);
        return v.trim();
    }

    static boolean matches(JsonObject o, String search, String... keys) {
        if (blank(search)) return true;
        String needle = search.trim().toLowerCase(Locale.ROOT);
        for (String k : keys) {
            String v = str(o, k);
            if (v != null && v.toLowerCase(Locale.ROOT).contains(needle)) return true;
        }
        return false;
    }

    /** The paged list shape the app reads: {current_page, pages, total, data}. */
    static JsonObject page(List<? extends JsonElement> items, int page, int size) {
        page = Math.max(1, page);
        size = Math.max(1, Math.min(size, 1000));
        JsonArray slice = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) slice.add(items.get(i));
        int pages = Math.max(1, (items.size() + size - 1) / size);
        return obj("current_page", page, "pages", pages, "total", items.size(), "data", slice);
    }

    static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        if (a != null) for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    String setting(String key, String def) { String v = str(settings, key); return v == null ? def : v; }

    int settingInt(String key, int def) { Double v = num(settings, key); return v == null ? def : v.intValue(); }

    long now() { return System.currentTimeMillis(); }

    LocalDate today() { return LocalDate.now(zone); }

    String serverTime(long millis) { return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), zone).format(SERVER_TIME); }

    String newId(String prefix) { return prefix + (++nextItemId); }

    /**
     * Reads a date the app sends in any of its forms: yyyy-MM-dd or dd-MM-yyyy (any separator),
     * Arabic-Indic digits allowed, Gregorian or Hijri (Umm al-Qura; years below 1700). Returns the
     * Gregorian date, or null if the text is no date.
     */
    static LocalDate parseDate(String text) {
        if (text == null) return null;
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (c >= '\u0660' && c <= '\u0669') c = (char) ('0' + c - '\u0660');
            else if (c >= '\u06F0' && c <= '\u06F9') c = (char) ('0' + c - '\u06F0');
            sb.append(c);
        }
        Matcher m = Pattern.compile("(\\d{1,4})\\D+(\\d{1,2})\\D+(\\d{1,4})").matcher(sb);
        if (!m.find()) return null;
        int a = Integer.parseInt(m.group(1)), mo = Integer.parseInt(m.group(2)), c = Integer.parseInt(m.group(3));
        int y = m.group(1).length() == 4 ? a : c, d = m.group(1).length() == 4 ? c : a;
        try {
            return y < 1700 ? LocalDate.from(HijrahChronology.INSTANCE.date(y, mo, d)) : LocalDate.of(y, mo, d);
        } catch (DateTimeException e) {
            return null;
        }
    }

    static boolean sameDate(String sent, String storedGregorian) {
        LocalDate a = parseDate(sent);
        return a != null && a.equals(parseDate(storedGregorian));
    }

    static String hijri(LocalDate g) { return DateTimeFormatter.ofPattern("yyyy-MM-dd").format(HijrahChronology.INSTANCE.date(g)); }

    /** Normalizes a Saudi mobile (05…, 5…, 966…, +966…) to 966XXXXXXXXX, or null if it is none. */
    static String normalizePhone(String raw) {
        if (raw == null) return null;
        String d = raw.replaceAll("\\D", "");
        if (d.startsWith("00")) d = d.substring(2);
        if (d.startsWith("05") && d.length() == 10) d = "966" + d.substring(1);
        if (d.startsWith("5") && d.length() == 9) d = "966" + d;
        return d.matches("9665\\d{8}") ? d : null;
    }

    // ------------------------------------------------------------------ accounts, tokens and SMS

    JsonObject practitionerByNationalId(String nationalId) {
        if (nationalId == null) return null;
        for (JsonObject p : practitioners) if (nationalId.trim().equals(str(p, "identifaction_number"))) return p;
        return null;
    }

    static long pid(JsonObject p) { return p.get("id").getAsLong(); }

    String newCode(Predicate<String> taken) {
        int len = Math.max(4, Math.min(6, settingInt("otp_length", 4)));
        String code;
        do {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < len; i++) sb.append(random.nextInt(10));
            code = sb.toString();
        } while (taken.test(code));
        return code;
    }

    /**
     * No text message is sent here, unlike the real identity server, which delivers the code to
     * the phone by SMS: the code and number are only kept in memory for lastSmsCode and
     * lastSmsPhone, and written to standard output.
     */
    void sendSms(String phone, String code) { lastSmsPhone = phone; lastSmsCode = code; System.out.println("SMS to +" + phone + ": " + code); }

    Challenge newChallenge(Auth kind, JsonObject p, String phone) {
        Challenge c = new Challenge();
        c.kind = kind;
        c.p = p;
        c.phone = phone;
        c.token = UUID.randomUUID().toString();
        c.tokenExpires = now() + 15 * 60_000L;
        if (phone != null) issueCode(c, code -> false);
        if (kind != Auth.NONE) challenges.put(c.token, c);
        return c;
    }

    void issueCode(Challenge c, Predicate<String> taken) {
        c.code = newCode(taken);
        c.codeExpires = now() + 1000L * settingInt("otp_valid_seconds", 300);
        c.attempts = 0;
        sendSms(c.phone, c.code);
    }

    void checkCode(Challenge c, String code) {
        if (c.attempts >= settingInt("otp_max_attempts", 5)) {
            challenges.remove(c.token);
            throw bad("Too many wrong codes. Start again", "otp_locked");
        }
        if (now() > c.codeExpires) throw bad("The verification code has expired. Request a new one", "otp_expired");
        if (code == null || !code.trim().equals(c.code)) {
            c.attempts++;
            throw bad("The verification code is incorrect", "otp_invalid");
        }
    }

    Session newSession(JsonObject p) {
        Session s = new Session();
        s.p = p;
        s.idToken = UUID.randomUUID().toString();
        s.accessToken = UUID.randomUUID().toString();
        s.refreshToken = UUID.randomUUID().toString();
        s.expires = now() + tokenTtlMillis;
        s.refreshExpires = now() + 1000L * settingInt("refresh_ttl_seconds", 2_592_000);
        sessions.put(s.idToken, s);
        sessions.put(s.accessToken, s);
        refreshTokens.put(s.refreshToken, s);
        return s;
    }

    void revoke(Session s) { sessions.remove(s.idToken); sessions.remove(s.accessToken); refreshTokens.remove(s.refreshToken); }

    void revokeAll(JsonObject p) {
        for (Iterator<Session> it = refreshTokens.values().iterator(); it.hasNext(); ) {
            Session s = it.next();
            if (s.p == p) { sessions.remove(s.idToken); sessions.remove(s.accessToken); it.remove(); }
        }
    }

    JsonObject authJson(Session s) {
        return obj("access_token", s.accessToken, "refresh_token", s.refreshToken, "id_token", s.idToken,
                "expires_at", serverTime(s.expires));
    }

    void checkPassword(String password) {
        if (password == null || !PASSWORD.matcher(password).matches())
            throw bad("The password needs 8 to 24 characters with at least one capital letter and one digit", "weak_password");
    }

    static final String[] FULL_INFO_KEYS = {"id", "identifaction_number", "mobile", "email", "health_center",
            "registration_number", "dateof_birth", "first_name_en", "first_name_ar", "second_name_en", "second_name_ar",
            "third_name_en", "third_name_ar", "last_name_en", "last_name_ar", "gender_code", "gender_ar", "gender_en",
            "category_code", "category_name_ar", "category_name_en", "specialty_code", "specialty_name_ar",
            "specialty_name_en", "status_code", "status_description_ar", "status_description_en", "license_issued",
            "license_expiry", "last_refresh_attempt", "license_status_code", "license_description_ar",
            "license_description_en", "nationality_arabic", "nationality_english", "establishments", "rank_name_ar",
            "rank_name_en", "medical_field_name_ar", "medical_field_name_en"};

    static JsonObject fullInfo(JsonObject p) { return pick(p, FULL_INFO_KEYS); }

    /** A copy of these keys of o (missing ones as null). */
    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) out.add(k, o.has(k) ? o.get(k).deepCopy() : JsonNull.INSTANCE);
        return out;
    }

    /** Whether the data gives the practitioner a licence that has not expired today. */
    boolean licenceActive(JsonObject p) {
        LocalDate expiry = parseDate(str(p, "license_expiry"));
        return expiry != null && expiry.isAfter(today());
    }

    // ------------------------------------------------------------------ identity server

    private void identityRoutes() {
        route("POST", "authorize/native", Auth.NONE, r -> {
            JsonObject b = r.body();
            String grant = str(b, "grant_type");
            if (grant != null && !grant.equals("password")) throw bad("Unsupported grant_type " + grant, "unsupported_grant_type");
            JsonObject p = practitionerByNationalId(str(b, "username"));
            if (p == null || !bool(p, "registered") || !Objects.equals(str(p, "password"), str(b, "password")))
                throw bad("The national ID or the password is incorrect", "invalid_credentials");
            Challenge c = newChallenge(Auth.LOGIN_OTP, p, str(p, "mobile"));
            return obj("data", obj("access_token", c.token, "expiration_timestamp", serverTime(c.tokenExpires),
                    "require_password_change", false));
        });
        route("POST", "sms/verify", Auth.LOGIN_OTP, r -> {
            checkCode(r.challenge, str(r.data(), "sms_code"));
            challenges.remove(r.challenge.token);
            return obj("data", authJson(newSession(r.p)));
        });
        route("GET", "sms/resend", Auth.LOGIN_OTP, r -> {
            issueCode(r.challenge, code -> false);
            return obj("data", obj("code", ""));
        });
        route("POST", "oauth/token", Auth.NONE, r -> {
            JsonObject b = r.body();
            if (!"refresh_token".equals(str(b, "grant_type"))) throw bad("grant_type must be refresh_token", "unsupported_grant_type");
            Session old = refreshTokens.get(str(b, "refresh_token"));
            if (old == null || old.refreshExpires <= now()) throw bad("The refresh token is invalid or expired", "invalid_grant");
            revoke(old);
            Session s = newSession(old.p);
            return obj("access_token", s.accessToken, "expires_in", (int) (tokenTtlMillis / 1000), "id_token", s.idToken,
                    "refresh_token", s.refreshToken, "token_type", "Bearer");
        });
        route("GET", "signout", Auth.SESSION, r -> { revoke(r.session); return null; });
        route("GET", "users/practitioners/profile", Auth.SESSION, r -> fullInfo(r.p));
        route("POST", "users/practitioners/refresh-license", Auth.SESSION, r -> {
            LocalDate last = parseDate(str(r.p, "last_refresh_attempt"));
            if (today().equals(last)) throw bad("The licence was already refreshed today. Try again tomorrow", "refresh_limit");
            r.p.addProperty("last_refresh_attempt", serverTime(now()));
            System.out.println("[stub] licence refresh for " + str(r.p, "registration_number") + ": expiry stays " + str(r.p, "license_expiry"));
            return null;
        });

        // Registration: account details -> SMS -> password.
        route("POST", "practitioner-yaqeen-register", Auth.NONE, r -> {
            JsonObject b = r.body();
            JsonObject p = practitionerByNationalId(str(b, "identifaction_number"));
            if (p == null || !sameDate(str(b, "dob"), str(p, "dateof_birth")))
                throw bad("No practitioner record matches this ID and date of birth", "no_record");
            if (bool(p, "registered")) throw bad("An account already exists for this ID. Sign in or reset the password", "already_registered");
            String email = str(b, "email");
            if (email == null || !EMAIL.matcher(email).matches()) throw bad("Enter a valid email address", "invalid_email");
            Challenge c = newChallenge(Auth.REGISTER_OTP, p, str(p, "mobile"));
            c.email = email.trim();
            return obj("access_token", c.token, "expiration_timestamp", serverTime(c.tokenExpires), "mobile", str(p, "mobile"),
                    "require_password_change", false);
        });
        route("PUT", "users/seha-saml/verify-added-phone", Auth.REGISTER_OTP, r -> {
            checkCode(r.challenge, str(r.body(), "verification_code"));
            challenges.remove(r.challenge.token);
            Challenge next = newChallenge(Auth.REGISTER_VERIFIED, r.p, null);
            next.email = r.challenge.email;
            return obj("data", obj("access_token", next.token));
        });
        route("GET", "users/seha-saml/yaqeen-register-resent-sms", Auth.REGISTER_OTP, r -> {
            issueCode(r.challenge, code -> false);
            return null;
        });
        route("POST", "users/seha-saml/register-practitioner", Auth.REGISTER_VERIFIED, r -> {
            JsonObject b = r.body();
            String password = str(b, "password");
            checkPassword(password);
            String email = blank(str(b, "email")) ? r.challenge.email : str(b, "email").trim();
            if (email == null || !EMAIL.matcher(email).matches()) throw bad("Enter a valid email address", "invalid_email");
            r.p.addProperty("password", password);
            r.p.addProperty("email", email);
            r.p.addProperty("registered", true);
            challenges.remove(r.challenge.token);
            System.out.println("[stub] account created for " + str(r.p, "identifaction_number"));
            return obj("data", obj("email", email, "auth", authJson(newSession(r.p))));
        });

        // Forgot password: national id + date of birth -> SMS -> new password (one path, three methods).
        route("GET", "users/forgot-practitioner-password", Auth.NONE, r -> {
            JsonObject p = practitionerByNationalId(r.q("national_id"));
            if (p == null || !bool(p, "registered") || !sameDate(r.q("date_of_birth"), str(p, "dateof_birth")))
                throw bad("No account matches this ID and date of birth", "no_account");
            Challenge c = newChallenge(Auth.NONE, p, null);
            c.phone = str(p, "mobile");
            issueCode(c, code -> forgotCodes.values().stream().anyMatch(o -> code.equals(o.code) && o.codeExpires > now()));
            forgotCodes.put(pid(p), c);
            return obj("success", true);
        });
        route("POST", "users/forgot-practitioner-password", Auth.NONE, r -> {
            String code = str(r.body(), "verify_code");
            Challenge c = forgotCodes.values().stream()
                    .filter(o -> o.code.equals(code == null ? null : code.trim()) && o.codeExpires > now()).findFirst().orElse(null);
            if (c == null) throw bad("The verification code is incorrect or has expired", "otp_invalid");
            forgotCodes.remove(pid(c.p));
            return obj("data", obj("access_token", newChallenge(Auth.RESET, c.p, null).token));
        });
        route("PATCH", "users/forgot-practitioner-password", Auth.RESET, r -> {
            String password = str(r.body(), "password");
            checkPassword(password);
            if (password.equals(str(r.p, "password"))) throw bad("The new password must differ from the old one", "same_password");
            r.p.addProperty("password", password);
            challenges.remove(r.challenge.token);
            revokeAll(r.p);
            System.out.println("[stub] password reset for " + str(r.p, "identifaction_number"));
            return obj("success", true);
        });

        route("POST", "web-support-v2", Auth.NONE, r -> {
            JsonObject b = r.body();
            String category = str(b, "category");
            if (category == null || !List.of("report", "feature", "other").contains(category))
                throw bad("Choose what the message is about", "invalid_category");
            String description = require(b, "description", "The description");
            String email = str(b, "email");
            if (!blank(email) && !EMAIL.matcher(email.trim()).matches()) throw bad("Enter a valid email address", "invalid_email");
            JsonObject stored = b.deepCopy();
            stored.addProperty("received_at", serverTime(now()));
            feedback.add(stored);
            System.out.println("[stub] feedback #" + feedback.size() + " [" + category + "] from " + str(b, "name") + " <" + email
                    + "> " + str(b, "phone_number") + " licence " + str(b, "registration_number") + ": " + description);
            return null;
        });
    }

    // ------------------------------------------------------------------ practitioner profile (gateway)

    private void practitionerRoutes() {
        route("GET", "prescriptions-v2/practitioner_info", Auth.SESSION, r -> obj("data", obj(
                "issued_prescriptions", gateway.issuedCount(pid(r.p)),
                "issued_sick_leaves", (int) lng(r.p, "issued_sick_leaves"),
                "license_expiry", str(r.p, "license_expiry"),
                "national_id", Long.parseLong(str(r.p, "identifaction_number")),
                "registration_number", str(r.p, "registration_number"),
                "specialty_code", str(r.p, "specialty_code"),
                "specialty_name_ar", str(r.p, "specialty_name_ar"),
                "specialty_name_en", str(r.p, "specialty_name_en"))));
        route("GET", "practitioners/v1/practitioners/me", Auth.SESSION, r -> obj("bio", str(r.p, "bio"),
                "email", str(r.p, "email"), "phone", str(r.p, "mobile"), "date_of_birth", str(r.p, "dateof_birth")));
        route("PATCH", "practitioners/v1/practitioners/me", Auth.SESSION, r -> {
            JsonObject b = r.body();
            if (!b.has("bio") && !b.has("email")) throw bad("Nothing to update", "empty_update");
            if (b.has("email")) {
                String email = str(b, "email");
                if (email == null || !EMAIL.matcher(email.trim()).matches()) throw bad("Enter a valid email address", "invalid_email");
                r.p.addProperty("email", email.trim());
            }
            if (b.has("bio")) {
                String bio = str(b, "bio");
                if (bio != null && bio.length() > 2000) throw bad("The bio can have at most 2000 characters", "bio_too_long");
                r.p.addProperty("bio", blank(bio) ? "" : bio.trim());
            }
            return null;
        });
        route("POST", "practitioners/v1/practitioners/me/request_phone_change", Auth.SESSION, r -> {
            String phone = normalizePhone(str(r.body(), "phone_number"));
            if (phone == null) throw bad("Enter a valid Saudi mobile number", "invalid_phone");
            if (phone.equals(str(r.p, "mobile"))) throw bad("This is already your mobile number", "same_phone");
            Challenge c = newChallenge(Auth.NONE, r.p, phone);
            phoneChanges.put(pid(r.p), c);
            return null;
        });
        route("PATCH", "practitioners/v1/practitioners/me/phone_number", Auth.SESSION, r -> {
            Challenge c = phoneChanges.get(pid(r.p));
            if (c == null) throw bad("Request a phone change first", "no_pending_change");
            checkCode(c, str(r.body(), "sms_code"));
            phoneChanges.remove(pid(r.p));
            r.p.addProperty("mobile", c.phone);
            return null;
        });

        profileList("memberships", "memberships", "m-", "start_date", "Membership", StubServer::membership, "organization_name", "committee_name");
        profileList("research", "publications", "p-", "date", "Publication", StubServer::publication, "title", "journal");
        route("GET", "practitioners/v1/serology/results", Auth.SESSION, r -> {
            List<JsonObject> list = objects(r.p.getAsJsonArray("serology_results"));
            list.sort(Comparator.comparing((JsonObject m) -> String.valueOf(str(m, "test_date"))).reversed());
            return obj("data", list);
        });
    }

    /** Paged search, add, update and remove of one of the practitioner's lists (memberships, research). */
    private void profileList(String path, String key, String idPrefix, String sortKey, String what,
                             java.util.function.BiFunction<JsonObject, String, JsonObject> validate, String... searchKeys) {
        String base = "practitioners/v1/practitioners/me/" + path;
        route("GET", base, Auth.SESSION, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : objects(r.p.getAsJsonArray(key))) if (matches(m, r.q("search"), searchKeys)) list.add(m);
            list.sort(Comparator.comparing((JsonObject m) -> String.valueOf(str(m, sortKey))).reversed());
            return page(list, r.qInt("page", 1), r.qInt("page_size", 10));
        });
        route("POST", base, Auth.SESSION, r -> { r.p.getAsJsonArray(key).add(validate.apply(r.body(), newId(idPrefix))); return null; });
        route("PATCH", base + "/{id}", Auth.SESSION, r ->
                replaceItem(r.p.getAsJsonArray(key), r.vars.get("id"), validate.apply(r.body(), r.vars.get("id")), what));
        route("DELETE", base + "/{id}", Auth.SESSION, r -> replaceItem(r.p.getAsJsonArray(key), r.vars.get("id"), null, what));
    }

    /** Replaces (or, with null, removes) the item with this id; 404 if there is none. */
    static Object replaceItem(JsonArray items, String id, JsonObject replacement, String what) {
        for (int i = 0; i < items.size(); i++) {
            if (id.equals(str(items.get(i).getAsJsonObject(), "id"))) {
                if (replacement == null) items.remove(i); else items.set(i, replacement);
                return null;
            }
        }
        throw notFound(what + " " + id + " not found");
    }

    static JsonObject membership(JsonObject b, String id) {
        String org = require(b, "organization_name", "The organization");
        int role = (int) lng(b, "role");
        if (role < 1 || role > 4) throw bad("Choose a role", "invalid_role");
        LocalDate start = parseDate(str(b, "start_date"));
        if (start == null) throw bad("The start date is required", "missing_start_date");
        LocalDate end = parseDate(str(b, "end_date"));
        if (!blank(str(b, "end_date")) && end == null) throw bad("The end date is not a date", "invalid_end_date");
        if (end != null && end.isBefore(start)) throw bad("The end date is before the start date", "end_before_start");
        return obj("id", id, "organization_name", org, "committee_name", blank(str(b, "committee_name")) ? null : str(b, "committee_name").trim(),
                "role", role, "start_date", start.atStartOfDay().format(SERVER_TIME),
                "end_date", end == null ? null : end.atStartOfDay().format(SERVER_TIME));
    }

    static JsonObject publication(JsonObject b, String id) {
        String title = require(b, "title", "The title");
        int type = (int) lng(b, "type_of_publication");
        if (type < 1 || type > 7) throw bad("Choose the publication type", "invalid_type");
        LocalDate date = parseDate(str(b, "date"));
        if (date == null) throw bad("The publication date is required", "missing_date");
        String link = str(b, "link");
        if (!blank(link) && !link.trim().matches("(?i)https?://\\S+\\.\\S+")) throw bad("The link is not a valid web address", "invalid_link");
        return obj("id", id, "title", title, "journal", blank(str(b, "journal")) ? null : str(b, "journal").trim(),
                "type_of_publication", type, "date", date.atStartOfDay().format(SERVER_TIME), "link", blank(link) ? null : link.trim());
    }
}
