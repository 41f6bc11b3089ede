// Stand-in for the app's backend server: in-memory state loaded from data.json, plus the rules of
// the auth, question, settings, reaction, upload and geocoding endpoints.
package stubserver;

import com.google.gson.*;
import java.io.*;
import java.nio.charset.*;
import java.nio.file.*;
import java.security.*;
import java.text.*;
import java.util.*;

/** All server state. Public methods are synchronized: the HTTP handlers run on a thread pool. */
public final class Store {

    /** A business error, answered with the error envelope: code + the exact text the app matches. */
    public static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        public final int code;
        public Fail(int code, String message) { super(message); this.code = code; }
    }

    // Texts the app compares literally (its ApiErrors class).
    static final String NOT_FOUND = "User doesn't exist or is inactive", NO_SUCH_USER = "No such user.",
            NOT_ACTIVATED = "Not activated.", TOO_MANY = "Too many incorrect logins", TOKEN_INVALID = "Token invalid",
            WEAK = "Password chosen is not strong enough, please try another", EMPTY = "No username or password provided";
    static final long MINUTE = 60_000L;
    static final Gson GSON = new Gson();

    final JsonObject data;
    final long loadedAt = System.currentTimeMillis();
    final Map<Integer, JsonObject> users = new LinkedHashMap<>(), companies = new LinkedHashMap<>(), questions = new LinkedHashMap<>();
    final Map<Long, String> groups = new LinkedHashMap<>();
    final List<JsonObject> sets = new ArrayList<>();
    final Map<String, Integer> tokens = new HashMap<>();          // app token -> user id
    final Map<String, Integer> ssoSessions = new HashMap<>();     // IdP session cookie -> user id
    final Map<Integer, Integer> failedLogins = new HashMap<>();
    final Map<String, Long> setAnsweredAt = new HashMap<>();      // "user:set" -> when all were answered
    final Map<String, JsonObject> answers = new LinkedHashMap<>(); // "user:set:question" -> answer body
    final Map<Integer, JsonObject> settings = new HashMap<>();
    final List<JsonObject> feedback = new ArrayList<>();
    final Map<String, Map<Integer, Integer>> reactions = new HashMap<>(); // insight id -> user -> 1..4
    final Map<Integer, byte[]> avatars = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    public static Store load(Path file) throws IOException {
        return new Store(GSON.fromJson(new String(Files.readAllBytes(file), StandardCharsets.UTF_8), JsonObject.class));
    }

    Store(JsonObject data) {
        this.data = data;
        for (JsonElement e : data.getAsJsonArray("companies")) companies.put(id(e), e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("users")) users.put(id(e), e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("questions")) questions.put(id(e), e.getAsJsonObject());
        for (Map.Entry<String, JsonElement> g : data.getAsJsonObject("groups").entrySet()) groups.put(Long.parseLong(g.getKey()), g.getValue().getAsString());
        for (JsonElement e : data.getAsJsonArray("questionSets")) {
            JsonObject set = e.getAsJsonObject();
            sets.add(set);
            if (!set.has("answeredMinutesAgo")) continue;
            long at = loadedAt - set.get("answeredMinutesAgo").getAsLong() * MINUTE; // seeded: all answered then
            for (int uid : ints(set.getAsJsonArray("users"))) {
                setAnsweredAt.put(uid + ":" + id(set), at);
                for (int qid : ints(set.getAsJsonArray("questions"))) {
                    answers.put(uid + ":" + id(set) + ":" + qid, obj("userid", uid, "questionid", qid, "askedquestionsetid", id(set), "at", at, "seed", true));
                }
            }
        }
        Insights.seedReactions(this);
    }

    // helpers

    /** Builds a JSON object from key/value pairs; values go through Gson (null -> JSON null). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }

    static int id(JsonElement e) { return e.getAsJsonObject().get("id").getAsInt(); }

    static List<Integer> ints(JsonArray a) {
        List<Integer> out = new ArrayList<>();
        if (a != null) for (JsonElement e : a) out.add(e.getAsInt());
        return out;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static boolean empty(String s) { return s == null || s.trim().isEmpty(); }

    String newToken() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 24; i++) sb.append(String.format("%02x", random.nextInt(256)));
        return sb.toString();
    }

    JsonObject company(JsonObject user) { return companies.get(user.get("companyId").getAsInt()); }

    /** The time zone the app last reported for the user, else the server's. */
    TimeZone zone(JsonObject user) {
        String tz = str(user, "timeZone");
        return tz == null ? TimeZone.getDefault() : TimeZone.getTimeZone(tz);
    }

    String format(long time, JsonObject user) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        f.setTimeZone(zone(user));
        return f.format(new Date(time));
    }

    JsonObject userByEmail(String email) {
        for (JsonObject u : users.values()) if (email != null && email.trim().equalsIgnoreCase(str(u, "email"))) return u;
        return null;
    }

    /** Resolves the App-Authorization header to an active user. */
    public synchronized JsonObject userForToken(String token) {
        Integer uid = token == null ? null : tokens.get(token.trim());
        if (uid == null) throw new Fail(403, TOKEN_INVALID);
        JsonObject u = users.get(uid);
        if (!bool(u, "active")) throw new Fail(1406, NOT_ACTIVATED);
        return u;
    }

    static void sameUser(JsonObject u, JsonElement requestedId) {
        if (requestedId != null && !requestedId.isJsonNull() && requestedId.getAsInt() != id(u)) throw new Fail(403, TOKEN_INVALID);
    }

    static void checkStrong(String pw) {
        if (pw == null || pw.length() < 8 || !pw.matches(".*[A-Za-z].*") || !pw.matches(".*[0-9].*")) throw new Fail(1408, WEAK);
    }

    // login service

    public synchronized JsonObject preAuth(String username) {
        if (empty(username)) throw new Fail(1400, EMPTY);
        JsonObject u = userByEmail(username);
        if (u == null) throw new Fail(1404, NOT_FOUND);
        if (!bool(u, "active")) throw new Fail(1406, NOT_ACTIVATED);
        String type = str(company(u), "authType");
        String sso = "SAMLSSO".equals(type) ? str(company(u), "ssoUrl") + "?username=" + str(u, "email").replace("@", "%40") : null;
        return obj("companyId", u.get("companyId"), "authType", type, "ssoURL", sso, "firstName", str(u, "firstName"),
                "lastName", str(u, "lastName"), "firstTimeLogin", "Basic".equals(type) && str(u, "password") == null);
    }

    /** Password check for app login and the SSO page; locks after maxLoginAttempts wrong tries. */
    JsonObject checkPassword(String username, String password) {
        if (empty(username)) throw new Fail(1400, EMPTY);
        if (empty(password)) throw new Fail(1401, EMPTY);
        JsonObject u = userByEmail(username);
        if (u == null) throw new Fail(1404, NOT_FOUND);
        if (!bool(u, "active")) throw new Fail(1406, NOT_ACTIVATED);
        int max = data.has("maxLoginAttempts") ? data.get("maxLoginAttempts").getAsInt() : 5;
        if (failedLogins.getOrDefault(id(u), 0) >= max) throw new Fail(1410, TOO_MANY);
        if (!password.equals(str(u, "password"))) {
            if (failedLogins.merge(id(u), 1, Integer::sum) >= max) throw new Fail(1410, TOO_MANY);
            throw new Fail(1402, "Invalid username or password");
        }
        failedLogins.remove(id(u));
        return u;
    }

    public synchronized JsonObject authenticate(JsonObject body) {
        JsonObject u = checkPassword(str(body, "username"), str(body, "password"));
        if ("SAMLSSO".equals(str(company(u), "authType"))) throw new Fail(1402, "This account signs in through its company login page");
        noteClient(u, body);
        return authData(u, issueToken(u));
    }

    String issueToken(JsonObject u) {
        String token = newToken();
        tokens.put(token, id(u));
        u.addProperty("lastUsed", System.currentTimeMillis() / 1000);
        return token;
    }

    static void noteClient(JsonObject u, JsonObject body) {
        for (String k : new String[]{"timeZone", "appVersion", "gmtOffset"}) if (body.has(k) && !body.get(k).isJsonNull()) u.add(k, body.get(k));
    }

    /** The AuthenticateDataResponse the app stores after login / validate. */
    JsonObject authData(JsonObject u, String token) {
        JsonObject c = company(u);
        JsonArray features = new JsonArray();
        for (Map.Entry<String, JsonElement> f : c.getAsJsonObject("features").entrySet()) features.add(obj("name", f.getKey(), "data", f.getValue()));
        String rec = str(u, "recommendedAndroidVersion");
        JsonObject d = obj("userId", id(u), "token", token, "acceptedToS", bool(u, "acceptedToS"), "companyId", id(c),
                "companyName", str(c, "name"), "companyLogo", str(c, "logo"), "defaultLanguage", str(c, "defaultLanguage"),
                "owntermsUrl", str(c, "termsUrl"), "recommendedAndroidVersion", rec != null ? rec : str(c, "recommendedAndroidVersion"),
                "recommendedIosVersion", str(c, "recommendedIosVersion"), "location", location(u), "companyFeatures", features);
        for (String k : new String[]{"email", "firstName", "lastName", "phone", "currentLocale", "currentQsnLocale", "appVersion"}) d.add(k, u.get(k));
        for (String k : new String[]{"registered", "lastUsed"}) d.addProperty(k, u.has(k) ? u.get(k).getAsLong() : 0);
        return d;
    }

    static JsonObject location(JsonObject u) {
        JsonObject loc = u.has("location") ? u.getAsJsonObject("location").deepCopy() : new JsonObject();
        for (String k : new String[]{"home", "work"}) if (!loc.has(k)) loc.add(k, obj("lat", 0.0, "lng", 0.0));
        return loc;
    }

    public synchronized JsonObject validateUser(String token, JsonObject body) {
        JsonObject u = userForToken(token);
        sameUser(u, body.get("userId"));
        noteClient(u, body);
        u.addProperty("lastUsed", System.currentTimeMillis() / 1000);
        return authData(u, token.trim());
    }

    /** Deprecated token check: answers the unwrapped AuthenticateDataResponse. */
    public synchronized JsonObject authenticateToken(JsonObject body) {
        JsonObject u = userForToken(str(body, "token"));
        if (!str(u, "email").equalsIgnoreCase(String.valueOf(str(body, "email")))) throw new Fail(403, TOKEN_INVALID);
        JsonObject d = authData(u, str(body, "token"));
        d.addProperty("result", true);
        d.addProperty("status", "success");
        return d;
    }

    /** Registration. The app's request class is missing, so the login is looked up under several keys. */
    public synchronized JsonObject firstTimeLogin(JsonObject body) {
        JsonObject u = null;
        for (String k : new String[]{"username", "email", "login", "phone"}) if (u == null) u = userByEmail(str(body, k));
        if (u == null) throw new Fail(1404, NO_SUCH_USER);
        if (!bool(u, "active")) throw new Fail(1406, NOT_ACTIVATED);
        if (!"Basic".equals(str(company(u), "authType")) || str(u, "password") != null) throw new Fail(1402, "User is already registered");
        String first = str(body, "firstName"), last = str(body, "lastName"), pw = str(body, "password");
        if (empty(pw)) throw new Fail(1401, EMPTY);
        if (empty(first) || empty(last)) throw new Fail(1409, "First name and last name must be provided");
        checkStrong(pw);
        u.addProperty("firstName", first.trim());
        u.addProperty("lastName", last.trim());
        u.addProperty("password", pw);
        u.addProperty("registered", System.currentTimeMillis() / 1000);
        noteClient(u, body);
        return authData(u, issueToken(u));
    }

    public synchronized JsonObject firstTimeLoginValidate(JsonObject body) {
        JsonObject u = checkPassword(str(body, "username"), str(body, "password"));
        return authData(u, issueToken(u));
    }

    /** Empty password: pretend a reset mail went out. Otherwise set the new password (and unlock). */
    public synchronized JsonObject resetPassword(JsonObject body) {
        String login = str(body, "username"), pw = str(body, "password");
        if (empty(login)) throw new Fail(1400, EMPTY);
        JsonObject u = userByEmail(login);
        if (u == null) throw new Fail(1404, NOT_FOUND);
        if (!bool(u, "active")) throw new Fail(1406, NOT_ACTIVATED);
        if (empty(pw)) return obj("mailSent", true);
        checkStrong(pw.trim());
        u.addProperty("password", pw.trim());
        failedLogins.remove(id(u));
        return obj("passwordChanged", true);
    }

    public synchronized void acceptTerms(String token, int userId) {
        JsonObject u = userForToken(token);
        sameUser(u, GSON.toJsonTree(userId));
        u.addProperty("acceptedToS", true);
    }

    public synchronized JsonObject updateLangLocale(String token, JsonObject body) {
        JsonObject u = userForToken(token);
        sameUser(u, body.get("userId"));
        JsonObject langs = data.getAsJsonObject("languages");
        String sys = str(body, "currentLocale"), qsn = str(body, "currentQsnLocale");
        if (sys == null || !(langs.getAsJsonObject("systemLang").has(sys) || sys.equals("zh-Hans"))
                || qsn == null || !langs.getAsJsonObject("questionLang").has(qsn)) throw new Fail(1403, "Language code invalid");
        u.addProperty("currentLocale", sys);
        u.addProperty("currentQsnLocale", qsn);
        return obj("currentLocale", sys, "currentQsnLocale", qsn);
    }

    public synchronized void updateGmtOffset(int userId, String offset, String timezone) {
        JsonObject u = users.get(userId);
        if (u == null) throw new Fail(1404, NO_SUCH_USER);
        if (!empty(offset)) u.addProperty("gmtOffset", Float.parseFloat(offset));
        if (!empty(timezone)) u.addProperty("timeZone", timezone);
    }

    // SSO (the stand-in IdP)

    /** Checks IdP credentials of a company-login user, issues the app token; returns an IdP session id. */
    public synchronized String ssoLogin(String username, String password) {
        JsonObject u = checkPassword(username, password);
        if (!"SAMLSSO".equals(str(company(u), "authType"))) throw new Fail(1402, "This account does not use company login");
        String session = newToken();
        ssoSessions.put(session, id(u));
        u.addProperty("ssoToken", issueToken(u));
        return session;
    }

    /** {user id, app token} for an IdP session cookie, or null. */
    public synchronized String[] ssoSession(String session) {
        Integer uid = session == null ? null : ssoSessions.get(session);
        return uid == null ? null : new String[]{String.valueOf(uid), str(users.get(uid), "ssoToken")};
    }

    // questions

    long askBy(JsonObject set) {
        long t = loadedAt + set.get("opensInMinutes").getAsLong() * MINUTE;
        return t - t % MINUTE;
    }

    List<JsonObject> setsOf(int uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : sets) if (ints(s.getAsJsonArray("users")).contains(uid)) out.add(s);
        return out;
    }

    int answeredCount(int uid, JsonObject set) {
        int n = 0;
        for (int qid : ints(set.getAsJsonArray("questions"))) if (answers.containsKey(uid + ":" + id(set) + ":" + qid)) n++;
        return n;
    }

    /** Open: unanswered / past unanswered / partially. Done: answered / past answered / expired. Locked: future. */
    String status(int uid, JsonObject set, long now) {
        long askBy = askBy(set);
        if (now < askBy) return "future";
        boolean old = now - askBy > 24 * 60 * MINUTE;
        int done = answeredCount(uid, set);
        if (done >= set.getAsJsonArray("questions").size()) return old ? "past answered" : "answered";
        if (set.has("closesInMinutes") && now > loadedAt + set.get("closesInMinutes").getAsLong() * MINUTE) return "expired";
        return done > 0 ? "partially" : old ? "past unanswered" : "unanswered";
    }

    /** A question as the app's Question model reads it: metadata values are always lists of strings. */
    JsonObject renderQuestion(int qid, String lang) {
        JsonObject q = questions.get(qid), meta = new JsonObject();
        if (q.has("metadata")) {
            for (Map.Entry<String, JsonElement> m : q.getAsJsonObject("metadata").entrySet()) {
                JsonArray list = new JsonArray();
                if (m.getValue().isJsonArray()) for (JsonElement v : m.getValue().getAsJsonArray()) list.add(v.getAsString());
                else list.add(m.getValue().getAsString());
                meta.add(m.getKey(), list);
            }
        }
        return obj("id", qid, "collector", q.get("collector"), "question", localized(q.get("question"), lang), "metadata", meta);
    }

    /** Text that is either a string or {"en": ..., "sv": ...}. */
    static String localized(JsonElement text, String lang) {
        if (text == null || text.isJsonNull()) return "";
        if (!text.isJsonObject()) return text.getAsString();
        JsonObject o = text.getAsJsonObject();
        return o.has(lang == null ? "en" : lang) ? str(o, lang == null ? "en" : lang) : o.has("en") ? str(o, "en") : o.entrySet().iterator().next().getValue().getAsString();
    }

    public synchronized JsonObject questionsFor(String token, boolean firstLogin, String questionLang) {
        JsonObject u = userForToken(token), contexts = new JsonObject();
        int uid = id(u);
        String lang = questionLang != null ? questionLang : str(u, "currentQsnLocale");
        long now = System.currentTimeMillis();
        JsonArray list = new JsonArray();
        for (JsonObject set : setsOf(uid)) {
            if (firstLogin && !bool(set, "firstLoginQuestion")) continue;
            JsonArray qs = new JsonArray();
            for (int qid : ints(set.getAsJsonArray("questions"))) qs.add(renderQuestion(qid, lang));
            Long at = setAnsweredAt.get(uid + ":" + id(set));
            String ctx = str(set, "contextId");
            list.add(obj("id", id(set), "status", status(uid, set, now), "askBy", format(askBy(set), u),
                    "answeredBy", at == null ? null : format(at, u),
                    "reanswerableTime", set.has("reanswerableTime") ? set.get("reanswerableTime").getAsInt() : 0,
                    "contextId", ctx, "firstLoginQuestion", bool(set, "firstLoginQuestion"), "groupName", str(set, "groupName"),
                    "scheduledPackage", new JsonArray(), "questions", qs));
            JsonObject c = ctx == null ? null : data.getAsJsonObject("contexts").getAsJsonObject(ctx);
            if (c != null) contexts.add(ctx, obj("scope", localized(c.get("scope"), lang), "description", localized(c.get("description"), lang)));
        }
        return obj("scheduledQuestions", list, "contexts", contexts);
    }

    /** Records one answer; the set becomes answered once every question has one, re-answerable for its time. */
    public synchronized JsonObject answer(String token, JsonObject body) {
        JsonObject u = userForToken(token);
        int uid = id(u);
        sameUser(u, body.get("userid"));
        int setId = body.has("askedquestionsetid") ? body.get("askedquestionsetid").getAsInt() : -1;
        int qid = body.has("questionid") ? body.get("questionid").getAsInt() : -1;
        JsonObject set = null;
        for (JsonObject s : setsOf(uid)) if (id(s) == setId) set = s;
        if (set == null) throw new Fail(1404, "No such question set");
        if (!ints(set.getAsJsonArray("questions")).contains(qid)) throw new Fail(1404, "No such question in this set");
        long now = System.currentTimeMillis();
        String status = status(uid, set, now), key = uid + ":" + setId;
        if (status.equals("future")) throw new Fail(1405, "Question set is not open yet");
        if (status.equals("expired")) throw new Fail(1405, "Question set has expired");
        Long doneAt = setAnsweredAt.get(key);
        int window = set.has("reanswerableTime") ? set.get("reanswerableTime").getAsInt() : 0;
        if (doneAt != null && now > doneAt + window * MINUTE) throw new Fail(1405, "Question set can no longer be re-answered");
        JsonObject a = body.deepCopy();
        a.addProperty("userid", uid);
        a.addProperty("at", now);
        answers.put(key + ":" + qid, a);
        if (doneAt == null && answeredCount(uid, set) == set.getAsJsonArray("questions").size()) setAnsweredAt.put(key, now);
        return obj("askedquestionsetid", setId, "status", status(uid, set, now));
    }

    /** Open sets tagged with the geo type ("home" / "work"). */
    public synchronized JsonArray geoQuestions(int userId, String geo) {
        if (!users.containsKey(userId)) throw new Fail(1404, NO_SUCH_USER);
        JsonArray out = new JsonArray();
        for (JsonObject set : setsOf(userId)) {
            String st = status(userId, set, System.currentTimeMillis());
            if (geo != null && geo.equalsIgnoreCase(str(set, "geo")) && (st.contains("unanswered") || st.equals("partially"))) {
                out.add(obj("askedquestionsetid", id(set), "notification", str(set, "notification")));
            }
        }
        return out;
    }

    // insights, settings, feedback, content

    /** Body {"personal": bool, "from": "yyyy-MM-dd", "to": "yyyy-MM-dd"}; no dates = latest. */
    public synchronized JsonObject insights(String token, JsonObject body, String lang) {
        JsonObject u = userForToken(token);
        return Insights.build(this, u, bool(body, "personal"), str(body, "from"), str(body, "to"), lang != null ? lang : str(u, "currentQsnLocale"));
    }

    public synchronized JsonObject getSettings(String token) {
        JsonObject u = userForToken(token);
        if (!settings.containsKey(id(u))) {
            JsonObject s = data.getAsJsonObject("defaultSettings").deepCopy();
            // A user's own "settings" in the data (e.g. an absence) override the defaults.
            if (u.has("settings")) for (Map.Entry<String, JsonElement> e : u.getAsJsonObject("settings").entrySet()) s.add(e.getKey(), e.getValue());
            s.addProperty("id", id(u));
            s.add("location", location(u));
            settings.put(id(u), s);
        }
        return settings.get(id(u)).deepCopy();
    }

    /** Stores the whole object as sent (dates stay in whatever format the app's Gson wrote). */
    public synchronized JsonObject putSettings(String token, JsonObject body) {
        JsonObject u = userForToken(token), s = body.deepCopy();
        s.addProperty("id", id(u));
        settings.put(id(u), s);
        return s.deepCopy();
    }

    public synchronized void submitFeedback(String token, JsonObject body) {
        JsonObject u = userForToken(token), f = body.deepCopy();
        if (empty(str(body, "feedback"))) throw new Fail(1400, "No feedback provided");
        f.addProperty("user", id(u));
        f.addProperty("at", System.currentTimeMillis());
        feedback.add(f);
    }

    public synchronized List<JsonObject> feedback() { return new ArrayList<>(feedback); }

    public synchronized JsonObject languages() { return data.getAsJsonObject("languages").deepCopy(); }

    /** Knowledge items as the app's Knowledge model reads them (page text stays server-side). */
    public synchronized JsonArray knowledge(List<Integer> only) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("knowledge")) {
            if (only != null && !only.contains(id(e))) continue;
            JsonObject k = e.getAsJsonObject().deepCopy();
            k.remove("body");
            k.remove("video");
            out.add(k);
        }
        return out;
    }

    public synchronized JsonObject knowledgeItem(int id) {
        for (JsonElement e : data.getAsJsonArray("knowledge")) if (id(e) == id) return e.getAsJsonObject().deepCopy();
        return null;
    }

    public synchronized JsonObject companyById(int id) { return companies.get(id); }

    // reactions

    public synchronized void react(String token, String insightId, int reaction) {
        JsonObject u = userForToken(token);
        if (empty(insightId)) throw new Fail(1400, "No insight id");
        if (reaction < 1 || reaction > 4) throw new Fail(1400, "Reaction must be 1 to 4");
        reactions.computeIfAbsent(insightId, k -> new HashMap<>()).put(id(u), reaction);
    }

    public synchronized void unreact(String token, String insightId) {
        JsonObject u = userForToken(token);
        if (reactions.containsKey(insightId)) reactions.get(insightId).remove(id(u));
    }

    /** {"insightId", "summary": {reaction: count}, "personal": own reaction or 0}, counted from stored reactions. */
    public synchronized JsonObject reactionSummary(String token, String insightId) {
        JsonObject u = userForToken(token), summary = new JsonObject();
        Map<Integer, Integer> byUser = reactions.getOrDefault(insightId, new HashMap<>()), counts = new TreeMap<>();
        for (int r : byUser.values()) counts.merge(r, 1, Integer::sum);
        for (Map.Entry<Integer, Integer> c : counts.entrySet()) summary.addProperty(String.valueOf(c.getKey()), c.getValue());
        return obj("insightId", insightId, "summary", summary, "personal", byUser.getOrDefault(id(u), 0));
    }

    synchronized void seedReaction(String insightId, int userId, int reaction) {
        reactions.computeIfAbsent(insightId, k -> new HashMap<>()).put(userId, reaction);
    }

    // profile pictures

    /** Stores an uploaded picture; the token must belong to the user named in the "id" part. */
    public synchronized void upload(String token, String userId, byte[] image) {
        JsonObject u = userForToken(token);
        if (userId != null && !userId.trim().equals(String.valueOf(id(u)))) throw new Fail(403, TOKEN_INVALID);
        avatars.put(id(u), image);
    }

    public synchronized byte[] avatar(int userId) { return avatars.get(userId); }

    public synchronized boolean userExists(int userId) { return users.containsKey(userId); }

    // geocoding

    /** A Google-geocoding-shaped answer looked up in the data's places (latlng: nearest within 2 km). */
    public synchronized JsonObject geocode(String address, String latlng) {
        JsonArray results = new JsonArray();
        boolean valid = !empty(address) || (latlng != null && latlng.contains(","));
        JsonObject nearest = null;
        double best = 2.0;
        for (JsonElement e : data.getAsJsonArray("places")) {
            JsonObject p = e.getAsJsonObject();
            if (!empty(address)) {
                String needle = address.trim().toLowerCase();
                if (str(p, "address").toLowerCase().contains(needle) || str(p, "name").toLowerCase().contains(needle)) results.add(place(p));
            } else if (valid) {
                String[] ll = latlng.split(",");
                double km = distanceKm(Double.parseDouble(ll[0].trim()), Double.parseDouble(ll[1].trim()), p.get("lat").getAsDouble(), p.get("lng").getAsDouble());
                if (km < best) { best = km; nearest = p; }
            }
        }
        if (nearest != null) results.add(place(nearest));
        return obj("results", results, "status", !valid ? "INVALID_REQUEST" : results.size() > 0 ? "OK" : "ZERO_RESULTS");
    }

    static JsonObject place(JsonObject p) {
        return obj("formatted_address", str(p, "address"), "place_id", "place-" + str(p, "name").toLowerCase().replaceAll("[^a-z0-9]+", "-"),
                "types", p.get("types"), "geometry", obj("location", obj("lat", p.get("lat"), "lng", p.get("lng")), "location_type", "ROOFTOP"));
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
