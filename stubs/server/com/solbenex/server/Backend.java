// Stands in for the app's backend: users, their profiles and tokens, and the version check, held in memory.
package com.solbenex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solbenex.server.BackendServer.Reply;
import com.solbenex.server.BackendServer.Request;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

public final class Backend {

    /** The oldest app version the backend still serves; older ones are told to update. */
    public static volatile String minimumVersion = "1.0";

    public static final Map<String, JsonObject> USERS = new ConcurrentHashMap<>();
    /** The contacts each user uploaded (ContactModel JSON), by the user's phone number. */
    public static final Map<String, List<JsonObject>> CONTACTS = new ConcurrentHashMap<>();
    /** The jobs users posted (JobsModel JSON, with the poster's phone under "PostedBy"), newest last. */
    public static final List<JsonObject> JOBS = new CopyOnWriteArrayList<>();
    /** The interests users showed: JobId, the interested user's phone under "User", and the poster's "Status". */
    public static final List<JsonObject> INTERESTS = new CopyOnWriteArrayList<>();
    /** Statuses that a test sets for paths (any case): such a path answers its status, with no body. */
    public static final Map<String, Integer> STATUS = new ConcurrentSkipListMap<>(String.CASE_INSENSITIVE_ORDER);
    private static final Map<String, Session> SESSIONS = new ConcurrentHashMap<>();

    private static final class Session {
        final String userName;
        final Instant expires;

        Session(String userName, Instant expires) {
            this.userName = userName;
            this.expires = expires;
        }
    }

    private Backend() {
    }

    /** Adds every route; each area of the backend registers its own. */
    static void register() {
        BackendServer.route("GET", "/api/Account/CheckVersion",
                r -> Reply.ok(compareVersions(r.query("version"), minimumVersion) >= 0));
        BackendServer.route("GET", "/api/Account/UserInfo", r -> {
            String userName = userOf(r);
            return userName == null ? unauthorized() : Reply.ok(user(userName));
        });
        ProfileRoutes.register();
        SuggestRoutes.register();
        JobRoutes.register();
        PeopleRoutes.register();
        OtpRoutes.register();
        ProfileEditRoutes.register();
        InterestRoutes.register();
        PostRoutes.register();
    }

    /** The answer to a request without a valid token; it carries a body, as the backend's does. */
    public static Reply unauthorized() {
        return Reply.of(401, message("Authorization has been denied for this request."));
    }

    /** An error body in the backend's shape: {"Message": text}. */
    static JsonObject message(String text) {
        JsonObject message = new JsonObject();
        message.addProperty("Message", text);
        return message;
    }

    /** One page (query Index, PageSize) of what was found, each item as view gives it, in a list under key. */
    static <T> Reply page(Request request, List<T> found, String key, Function<T, JsonObject> view) {
        int index = Integer.parseInt(request.query("Index")), size = Integer.parseInt(request.query("PageSize"));
        int from = Math.min(index * size, found.size()), to = Math.min(from + size, found.size());
        JsonArray items = new JsonArray();
        for (T item : found.subList(from, to)) items.add(view.apply(item));
        JsonObject answer = new JsonObject();
        answer.addProperty("PageIndex", index);
        answer.addProperty("PageSize", size);
        answer.addProperty("TotalResults", found.size());
        answer.addProperty("HasMoreResults", to < found.size());
        answer.add(key, items);
        return Reply.ok(answer);
    }

    /** The profile of a user (by phone number), created empty on first use. */
    public static JsonObject user(String userName) {
        return USERS.computeIfAbsent(userName, name -> {
            JsonObject profile = new JsonObject();
            profile.addProperty("Id", UUID.randomUUID().toString());
            profile.addProperty("Phone", name);
            profile.addProperty("ProfileComplete", false);
            profile.addProperty("ProfilePic", "");
            return profile;
        });
    }

    /** Issues a token for a user, in the shape of the backend's token answer. */
    public static JsonObject issueToken(String userName) {
        long lifetimeSeconds = 14 * 24 * 3600;
        JsonObject profile = user(userName);
        String token = UUID.randomUUID().toString().replace("-", "");
        Instant issued = Instant.now();
        Instant expires = issued.plusSeconds(lifetimeSeconds);
        SESSIONS.put(token, new Session(userName, expires));
        DateTimeFormatter http = DateTimeFormatter.RFC_1123_DATE_TIME.withZone(ZoneOffset.UTC);
        JsonObject answer = new JsonObject();
        answer.addProperty("access_token", token);
        answer.addProperty("token_type", "bearer");
        answer.addProperty("expires_in", lifetimeSeconds);
        answer.addProperty("userName", userName);
        answer.addProperty("issued", http.format(issued));
        answer.addProperty("expires", http.format(expires));
        answer.addProperty("profileComplete", profile.get("ProfileComplete").getAsBoolean());
        return answer;
    }

    /** The user a request's "Authorization: Bearer <token>" names, or null if unknown or expired. */
    public static String userOf(Request request) {
        String header = request.header("Authorization");
        if (header == null) return null;
        header = header.trim();
        if (!header.regionMatches(true, 0, "Bearer ", 0, 7)) return null;
        Session session = SESSIONS.get(header.substring(7).trim());
        if (session == null || Instant.now().isAfter(session.expires)) return null;
        return session.userName;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.trim().split("\\."), y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }
}
