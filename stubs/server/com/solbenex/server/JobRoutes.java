// Stands in for the backend's jobs paths: posting, jobs page by page, search, interests and a job's details.
package com.solbenex.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solbenex.server.BackendServer.Reply;
import com.solbenex.server.BackendServer.Request;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

final class JobRoutes {

    private JobRoutes() {
    }

    static void register() {
        BackendServer.route("POST", "/api/Jobs/PostJob", r -> withUser(r, user -> {
            JsonObject job = new JsonObject();
            fill(job, r.json().getAsJsonObject());
            job.addProperty("JobId", UUID.randomUUID().toString());
            job.addProperty("JobSource", "Solbenex");
            job.addProperty("JobSourceId", "2");
            job.addProperty("JobStatus", "Active");
            job.addProperty("PostedOn", Instant.now().toString());
            job.addProperty("PostedBy", user);
            Backend.JOBS.add(job);
            return Reply.ok(view(job, user));
        }));
        BackendServer.route("GET", "/api/Jobs/GetJobs", r -> withUser(r, user -> page(r, user, job -> true)));
        BackendServer.route("POST", "/api/Jobs/SearchJobs", r -> withUser(r, user -> {
            JsonObject filter = r.json().getAsJsonObject();
            String placeId = text(filter, "PlaceId");
            return page(r, user, job -> has(job, "JobTitle", text(filter, "JobTitle"))
                    && has(job, "Organization", text(filter, "Organization"))
                    && (!placeId.isEmpty() && placeId.equals(text(job, "JobLocationPlaceId"))
                    || has(job, "FormattedLocation", text(filter, "Location"))));
        }));
        BackendServer.route("POST", "/api/Jobs/SendJobInterest", r -> withUser(r, user -> {
            JsonObject job = job(r.query("JobId"));
            if (job == null || !visible(job, user)) return notFound("No such job.");
            if (interest(job, user) == null) {
                JsonObject interest = new JsonObject();
                interest.addProperty("JobId", text(job, "JobId"));
                interest.addProperty("User", user);
                interest.addProperty("Status", "Pending");
                interest.addProperty("On", Instant.now().toString());
                Backend.INTERESTS.add(interest);
            }
            return Reply.status(200);
        }));
        BackendServer.route("GET", "/api/Jobs/GetJobDescription", r -> withUser(r, user -> {
            JsonObject job = job(r.query("JobId"));
            return job == null || !visible(job, user) ? notFound("No such job.") : Reply.ok(view(job, user));
        }));
    }

    /** Sets a job's fields from what its poster sent: those given, the location's parts and the apply address. */
    static void fill(JsonObject job, JsonObject body) {
        for (String field : new String[]{"JobTitle", "Organization", "OrgLogo", "JobDescription", "JobVisibility",
                "MinExperience", "MaxExperience", "MinSalary", "MaxSalary", "JobLocationPlaceId"}) {
            if (body.has(field)) job.add(field, body.get(field));
        }
        String location = text(body, "JobLocation");
        String[] parts = location.split("\\s*,\\s*");
        job.addProperty("FormattedLocation", location);
        job.addProperty("City", parts[0]);
        job.remove("State");
        job.remove("Country");
        if (parts.length > 2) job.addProperty("State", parts[1]);
        if (parts.length > 1) job.addProperty("Country", parts[parts.length - 1]);
        job.addProperty("ApplyUrl", text(body, "JobUrl"));
    }

    interface UserRoute {
        Reply handle(String user);
    }

    private static Reply withUser(Request request, UserRoute route) {
        String user = Backend.userOf(request);
        return user == null ? Backend.unauthorized() : route.handle(user);
    }

    private static Reply notFound(String message) {
        return Reply.of(404, Backend.message(message));
    }

    /** One page of the jobs the user may see that match, newest first. */
    private static Reply page(Request request, String user, Predicate<JsonObject> matches) {
        List<JsonObject> found = new ArrayList<>();
        for (int i = Backend.JOBS.size() - 1; i >= 0; i--) {
            JsonObject job = Backend.JOBS.get(i);
            if (visible(job, user) && "Active".equals(text(job, "JobStatus")) && matches.test(job)) found.add(job);
        }
        return Backend.page(request, found, "Jobs", job -> view(job, user));
    }

    /** A job as a user sees it: the poster as a contact of theirs, their interest and the time since posting. */
    static JsonObject view(JsonObject job, String user) {
        JsonObject copy = job.deepCopy();
        copy.add("PostedBy", PeopleRoutes.contact(text(job, "PostedBy"), user, PeopleRoutes.reach(user)));
        copy.addProperty("RelativeTime", relativeTime(Instant.parse(text(job, "PostedOn"))));
        JsonObject interest = interest(job, user);
        copy.addProperty("InterestSent", interest != null);
        if (interest != null) {
            copy.addProperty("InterestSentOn", text(interest, "On"));
            copy.addProperty("InterestSentRelativeTime", relativeTime(Instant.parse(text(interest, "On"))));
        }
        return copy;
    }

    static JsonObject job(String jobId) {
        for (JsonObject job : Backend.JOBS) if (text(job, "JobId").equals(jobId)) return job;
        return null;
    }

    static JsonObject interest(JsonObject job, String user) {
        for (JsonObject interest : Backend.INTERESTS) {
            if (text(interest, "JobId").equals(text(job, "JobId")) && text(interest, "User").equals(user)) return interest;
        }
        return null;
    }

    /** Everyone sees a job open to all, the poster's primary contacts "PrimaryOnly" ones, the poster all of theirs. */
    static boolean visible(JsonObject job, String user) {
        String poster = text(job, "PostedBy"), visibility = text(job, "JobVisibility");
        return poster.equals(user) || !"None".equalsIgnoreCase(visibility)
                && (!"PrimaryOnly".equalsIgnoreCase(visibility) || Set.of().equals(PeopleRoutes.reach(poster).get(user)));
    }

    /** "5 minutes ago", "1 day ago", ... */
    static String relativeTime(Instant then) {
        long minutes = Duration.between(then, Instant.now()).toMinutes();
        long[] spans = {60, 24 * 60, 30 * 24 * 60, 365 * 24 * 60, Long.MAX_VALUE};
        String[] units = {"minute", "hour", "day", "month", "year"};
        long unit = 1;
        for (int i = 0; i < spans.length; i++) {
            if (minutes < spans[i]) {
                long n = minutes / unit;
                return n + " " + units[i] + (n == 1 ? "" : "s") + " ago";
            }
            unit = spans[i];
        }
        return "";
    }

    private static boolean has(JsonObject job, String field, String wanted) {
        return text(job, field).toLowerCase(Locale.ROOT).contains(wanted.trim().toLowerCase(Locale.ROOT));
    }

    static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
