// Stands in for the backend's path of a user's interests: the jobs they showed interest in, page by page, with statuses.
package com.solbenex.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class InterestRoutes {

    private InterestRoutes() {
    }

    static void register() {
        BackendServer.route("GET", "/api/Jobs/GetMyJobsInterests", r -> {
            String user = Backend.userOf(r);
            if (user == null) return Backend.unauthorized();
            List<JsonObject> found = new ArrayList<>();
            for (int i = Backend.INTERESTS.size() - 1; i >= 0; i--) {
                JsonObject interest = Backend.INTERESTS.get(i), job = JobRoutes.job(JobRoutes.text(interest, "JobId"));
                if (user.equals(JobRoutes.text(interest, "User")) && job != null) {
                    JsonObject view = JobRoutes.view(job, user);
                    view.addProperty("CandidateStatus", JobRoutes.text(interest, "Status"));
                    found.add(view);
                }
            }
            return Backend.page(r, found, "Jobs", view -> view);
        });
    }
}
