// Stands in for the backend's profile and contact-sync paths: stores the filled profile with its photo, and the uploaded contacts.
package com.solbenex.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solbenex.server.BackendServer.Reply;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ProfileRoutes {

    /** The profile photos sent, JPEG bytes by the user's Id. */
    public static final Map<String, byte[]> PHOTOS = new ConcurrentHashMap<>();

    private ProfileRoutes() {
    }

    static void register() {
        BackendServer.route("POST", "/api/Account/UpdateUserInfo", r -> {
            String userName = Backend.userOf(r);
            if (userName == null) return Backend.unauthorized();
            JsonObject sent = r.json().getAsJsonObject(), profile = Backend.user(userName);
            for (Map.Entry<String, JsonElement> field : sent.entrySet()) {
                if (!Set.of("Id", "Phone", "ProfileComplete", "ProfilePic").contains(field.getKey()))
                    profile.add(field.getKey(), field.getValue());
            }
            if (sent.has("Company")) profile.add("Organization", sent.get("Company"));
            String pic = sent.has("ProfilePic") && !sent.get("ProfilePic").isJsonNull() ? sent.get("ProfilePic").getAsString() : "";
            String id = profile.get("Id").getAsString();
            if (pic.isEmpty()) {
                PHOTOS.remove(id);
                profile.addProperty("ProfilePic", "");
            } else if (!pic.startsWith("http")) {
                PHOTOS.put(id, Base64.getMimeDecoder().decode(pic));
                profile.addProperty("ProfilePic", BackendServer.baseUrl() + "/api/Account/Photo?Id=" + id);
            }
            profile.addProperty("ProfileComplete", true);
            return Reply.ok(profile);
        });
        BackendServer.route("GET", "/api/Account/Photo", r -> {
            byte[] photo = PHOTOS.get(r.query("Id"));
            return photo == null ? Reply.of(404, new JsonObject()) : Reply.ok(photo);
        });
        BackendServer.route("POST", "/api/Account/SyncContacts", r -> {
            String userName = Backend.userOf(r);
            if (userName == null) return Backend.unauthorized();
            List<JsonObject> contacts = new ArrayList<>();
            r.json().getAsJsonArray().forEach(c -> contacts.add(c.getAsJsonObject()));
            Backend.CONTACTS.put(userName, contacts);
            return Reply.status(200);
        });
    }
}
