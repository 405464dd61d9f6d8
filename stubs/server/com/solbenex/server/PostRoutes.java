// Stands in for the backend's paths for a poster's own jobs: updating one, listing them with interest counts, status, visibility, candidates.
package com.solbenex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solbenex.server.BackendServer.Reply;
import com.solbenex.server.BackendServer.Request;

import java.time.Instant;
import java.util.Arrays;
import java.util.List;

final class PostRoutes {

    /** Interest statuses as stored, at the index of the app's numeric id (JobInterestStatus). */
    private static final List<String> STATUSES = Arrays.asList("Pending", "Shortlisted", "Hired", "Rejected");

    private PostRoutes() {
    }

    static void register() {
        BackendServer.route("POST", "/api/Jobs/UpdateJob", r -> ownJob(r, (body, job) -> {
            JobRoutes.fill(job, body);
            return Reply.status(200);
        }));
        BackendServer.route("GET", "/api/Jobs/JobPosts", r -> {
            String user = Backend.userOf(r);
            if (user == null) return Backend.unauthorized();
            JsonArray posts = new JsonArray();
            for (int i = Backend.JOBS.size() - 1; i >= 0; i--) {
                JsonObject job = Backend.JOBS.get(i);
                if (!JobRoutes.text(job, "PostedBy").equals(user)) continue;
                JsonObject post = job.deepCopy(), summary = new JsonObject();
                post.remove("PostedBy");
                post.addProperty("JobLocation", JobRoutes.text(job, "FormattedLocation"));
                post.addProperty("JobUrl", JobRoutes.text(job, "ApplyUrl"));
                post.addProperty("OrgLogo", JobRoutes.text(job, "OrgLogo"));
                post.addProperty("PostedOnRelativeTime", JobRoutes.relativeTime(Instant.parse(JobRoutes.text(job, "PostedOn"))));
                int total = 0;
                for (String status : STATUSES) summary.addProperty(status, 0);
                for (JsonObject interest : Backend.INTERESTS) {
                    if (!JobRoutes.text(interest, "JobId").equals(JobRoutes.text(job, "JobId"))) continue;
                    String status = JobRoutes.text(interest, "Status");
                    summary.addProperty(status, summary.get(status).getAsInt() + 1);
                    total++;
                }
                summary.addProperty("Total", total);
                post.add("JobInterestSummary", summary);
                posts.add(post);
            }
            return Reply.ok(posts);
        });
        BackendServer.route("POST", "/api/Jobs/SetJobStatus", r -> ownJob(r, (body, job) -> {
            job.addProperty("JobStatus", JobRoutes.text(body, "JobStatus"));
            return Reply.status(200);
        }));
        BackendServer.route("POST", "/api/Jobs/SetJobVisibility", r -> ownJob(r, (body, job) -> {
            job.addProperty("JobVisibility", JobRoutes.text(body, "JobVisibility"));
            return Reply.status(200);
        }));
        BackendServer.route("GET", "/api/Jobs/GetJobCandidates", r -> {
            String user = Backend.userOf(r);
            if (user == null) return Backend.unauthorized();
            JsonObject job = JobRoutes.job(r.query("JobId"));
            if (job == null || !JobRoutes.text(job, "PostedBy").equals(user)) return notFound();
            String wanted = r.query("Status");
            JsonArray candidates = new JsonArray();
            for (JsonObject interest : Backend.INTERESTS) {
                String status = String.valueOf(STATUSES.indexOf(JobRoutes.text(interest, "Status")));
                if (!JobRoutes.text(interest, "JobId").equals(r.query("JobId")) || wanted != null && !wanted.equals(status)) continue;
                JsonObject candidate = Backend.user(JobRoutes.text(interest, "User")).deepCopy();
                candidate.addProperty("CandidateStatus", status);
                candidate.addProperty("InterestShownOn", JobRoutes.text(interest, "On"));
                candidates.add(candidate);
            }
            return Reply.ok(candidates);
        });
        BackendServer.route("POST", "/api/Jobs/SetJobInterestStatus", r -> ownJob(r, (body, job) -> {
            int status = body.get("JobInterestStatus").getAsInt();
            for (JsonObject interest : Backend.INTERESTS) {
                if (JobRoutes.text(interest, "JobId").equals(JobRoutes.text(job, "JobId"))
                        && JobRoutes.text(Backend.user(JobRoutes.text(interest, "User")), "Id").equals(JobRoutes.text(body, "ProfileId"))) {
                    interest.addProperty("Status", STATUSES.get(status));
                    return Reply.status(200);
                }
            }
            return notFound();
        }));
    }

    interface JobChange {
        Reply apply(JsonObject body, JsonObject job);
    }

    /** Applies a change sent as JSON (with its JobId) to one of the sender's own jobs. */
    private static Reply ownJob(Request request, JobChange change) {
        String user = Backend.userOf(request);
        if (user == null) return Backend.unauthorized();
        JsonObject body = request.json().getAsJsonObject(), job = JobRoutes.job(JobRoutes.text(body, "JobId"));
        return job == null || !JobRoutes.text(job, "PostedBy").equals(user) ? notFound() : change.apply(body, job);
    }

    private static Reply notFound() {
        return Reply.of(404, Backend.message("No such job of yours."));
    }
}
