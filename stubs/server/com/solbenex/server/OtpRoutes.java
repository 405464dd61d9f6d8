// Stands in for the backend's OTP login: sends a random code through an in-memory SMS gateway and trades it for a token.
package com.solbenex.server;

import com.google.gson.JsonObject;
import com.solbenex.server.BackendServer.Reply;

import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class OtpRoutes {

    /** The sender name the gateway shows on every code message. */
    private static final String SENDER = "SolbenexT";

    /** One message the gateway "sent". */
    public static final class Sms {
        public final String from, to, text;

        Sms(String from, String to, String text) {
            this.from = from;
            this.to = to;
            this.text = text;
        }
    }

    /** Every message sent, oldest first, as an SMS gateway's log would hold them. */
    public static final List<Sms> OUTBOX = new CopyOnWriteArrayList<>();
    private static final Map<String, String> CODES = new ConcurrentHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    private OtpRoutes() {
    }

    static void register() {
        BackendServer.route("POST", "/api/Account/SendOtp", r -> {
            String phone = r.json().getAsJsonObject().get("Phone").getAsString();
            String code = String.valueOf(100000 + RANDOM.nextInt(900000));
            CODES.put(phone, code);
            OUTBOX.add(new Sms(SENDER, phone, "Your OTP to sign in is " + code + ". Do not share it."));
            return Reply.status(200);
        });
        BackendServer.route("POST", "/Token", r -> {
            Map<String, String> form = r.form();
            String phone = form.get("phone");
            if ("otp".equals(form.get("grant_type")) && phone != null && form.get("OTP") != null
                    && CODES.remove(phone, form.get("OTP"))) {
                return Reply.ok(Backend.issueToken(phone));
            }
            JsonObject error = new JsonObject();
            error.addProperty("error", "invalid_grant");
            error.addProperty("error_description", "The code is incorrect.");
            return Reply.of(400, error);
        });
    }

    /** The last message sent to a phone number, or null. */
    public static Sms lastTo(String phone) {
        for (int i = OUTBOX.size() - 1; i >= 0; i--) {
            if (OUTBOX.get(i).to.equals(phone)) return OUTBOX.get(i);
        }
        return null;
    }
}
