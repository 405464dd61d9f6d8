// Stands in for the backend's resume paths: upload (multipart), download and delete of the user's resume.
package com.solbenex.server;

import com.google.gson.JsonObject;
import com.solbenex.server.BackendServer.Reply;
import com.solbenex.server.BackendServer.Request;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

final class ProfileEditRoutes {

    /** The uploaded resumes, by the "file" name in their address. */
    static final Map<String, byte[]> RESUMES = new ConcurrentHashMap<>();

    private ProfileEditRoutes() {
    }

    static void register() {
        BackendServer.route("POST", "/api/Account/UploadResume", r -> {
            String userName = Backend.userOf(r);
            if (userName == null) return Backend.unauthorized();
            byte[] file = part(r, "file");
            String name = r.query("FileName");
            if (file == null || name == null) return Reply.of(400, Backend.message("No file was sent."));
            JsonObject profile = Backend.user(userName);
            removeResume(profile);
            String key = UUID.randomUUID() + name.substring(name.lastIndexOf('.'));
            RESUMES.put(key, file);
            profile.addProperty("Resume", BackendServer.baseUrl() + "/api/Account/Resume?file=" + key);
            profile.addProperty("LastResumeUpload", Instant.now().truncatedTo(ChronoUnit.MILLIS).toString());
            return Reply.ok(profile);
        });
        BackendServer.route("GET", "/api/Account/Resume", r -> {
            byte[] file = RESUMES.get(String.valueOf(r.query("file")));
            return file == null ? Reply.of(404, Backend.message("No such resume.")) : Reply.ok(file);
        });
        BackendServer.route("POST", "/api/Account/DeleteResume", r -> {
            String userName = Backend.userOf(r);
            if (userName == null) return Backend.unauthorized();
            JsonObject profile = Backend.user(userName);
            removeResume(profile);
            return Reply.ok(profile);
        });
    }

    private static void removeResume(JsonObject profile) {
        if (profile.has("Resume")) RESUMES.remove(profile.get("Resume").getAsString().replaceFirst(".*[?&]file=", ""));
        profile.remove("Resume");
        profile.remove("LastResumeUpload");
    }

    /** The content of the multipart/form-data part of the given name, or null. */
    private static byte[] part(Request r, String name) {
        String type = String.valueOf(r.header("Content-Type"));
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        for (String part : new String(r.body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end > 0 && part.substring(0, end).contains("name=\"" + name + "\""))
                return part.substring(end + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
        }
        return null;
    }
}
