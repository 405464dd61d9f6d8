// Stands in for the backend's people paths: user search, the user's primary and secondary contacts, a user's profile.
package com.solbenex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solbenex.server.BackendServer.Reply;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import static com.solbenex.server.JobRoutes.text;

final class PeopleRoutes {

    private PeopleRoutes() {
    }

    static void register() {
        BackendServer.route("POST", "/api/Account/SearchUsers", r -> {
            String me = Backend.userOf(r);
            if (me == null) return Backend.unauthorized();
            JsonObject filter = r.json().getAsJsonObject();
            List<String> found = Backend.USERS.keySet().stream()
                    .filter(phone -> !phone.equals(me) && complete(phone) && matches(Backend.USERS.get(phone), filter))
                    .sorted(Comparator.comparing(PeopleRoutes::name)).collect(Collectors.toList());
            Map<String, Set<String>> reach = reach(me);
            return Backend.page(r, found, "Users", phone -> contact(phone, me, reach));
        });
        BackendServer.route("POST", "/api/Account/SearchContacts", r -> {
            String me = Backend.userOf(r);
            if (me == null) return Backend.unauthorized();
            JsonObject filter = r.json().getAsJsonObject();
            Map<String, Set<String>> reach = reach(me);
            JsonArray contacts = new JsonArray();
            for (String phone : reach.keySet())
                if (matches(Backend.USERS.get(phone), filter)) contacts.add(contact(phone, me, reach));
            return Reply.ok(contacts);
        });
        BackendServer.route("GET", "/api/Account/GetContact", r -> {
            String me = Backend.userOf(r);
            if (me == null) return Backend.unauthorized();
            String id = r.query("ContactId");
            for (Map.Entry<String, JsonObject> user : Backend.USERS.entrySet())
                if (id != null && id.equals(text(user.getValue(), "Id"))) return Reply.ok(contact(user.getKey(), me, reach(me)));
            return Reply.of(404, Backend.message("No user with this id."));
        });
    }

    /** The users a user reaches: its contacts who are users (no relations) and, through them, their contacts who are users. */
    static Map<String, Set<String>> reach(String me) {
        Map<String, Set<String>> reach = new LinkedHashMap<>();
        Set<String> primary = contactUsers(me);
        primary.remove(me);
        for (String p : primary) reach.put(p, new TreeSet<>());
        for (String p : primary)
            for (String s : contactUsers(p))
                if (!s.equals(me) && !primary.contains(s)) reach.computeIfAbsent(s, k -> new TreeSet<>()).add(p);
        return reach;
    }

    private static Set<String> contactUsers(String userName) {
        Set<String> users = new TreeSet<>();
        for (JsonObject contact : Backend.CONTACTS.getOrDefault(userName, List.of()))
            for (JsonElement number : contact.getAsJsonArray("PhoneNumbers")) {
                String phone = text(number.getAsJsonObject(), "PhoneNumber");
                if (Backend.USERS.containsKey(phone) && complete(phone)) users.add(phone);
            }
        return users;
    }

    /** A user as the app's SolbenexContact, marked primary or secondary to the asking user, with the relations linking them. */
    static JsonObject contact(String phone, String me, Map<String, Set<String>> reach) {
        JsonObject contact = Backend.USERS.get(phone).deepCopy();
        Set<String> relations = reach.get(phone);
        contact.addProperty("IsPrimary", relations != null && relations.isEmpty());
        contact.addProperty("IsSecondary", relations != null && !relations.isEmpty());
        if (relations != null && !relations.isEmpty()) {
            JsonArray list = new JsonArray();
            for (String p : relations) list.add(Backend.USERS.get(p).deepCopy());
            contact.add("Relations", list);
        }
        return contact;
    }

    private static boolean complete(String phone) {
        JsonElement complete = Backend.USERS.get(phone).get("ProfileComplete");
        return complete != null && complete.getAsBoolean();
    }

    /** Each non-blank field of the filter is found, case aside, in the user's name, organisation, title or city and state. */
    private static boolean matches(JsonObject user, JsonObject filter) {
        String location = text(user, "City") + ", " + text(user, "State");
        return has(text(user, "Organization") + " " + name(user), text(filter, "Organization"))
                && has(text(user, "JobTitle") + " " + name(user), text(filter, "JobTitle"))
                && has(location, text(filter, "Location"));
    }

    private static boolean has(String value, String wanted) {
        return wanted.isBlank() || value.toLowerCase(Locale.ROOT).contains(wanted.trim().toLowerCase(Locale.ROOT));
    }

    private static String name(String phone) {
        return name(Backend.USERS.get(phone));
    }

    private static String name(JsonObject user) {
        return text(user, "FirstName") + " " + text(user, "LastName");
    }
}
