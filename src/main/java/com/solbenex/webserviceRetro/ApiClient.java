/*
 * Builds Retrofit services on an OkHttp client whose interceptor rewrites each request's address
 * through url and adds the saved bearer token to backend requests. Callbacks from enqueued calls
 * run on the main thread.
 */
package com.solbenex.webserviceRetro;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.solbenex.preferences.AccessTokenPreference;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services. The system property "solbenex.server" (e.g. http://127.0.0.1:8080),
 * when set, takes the place of the scheme and host of every address the app calls.
 */
public class ApiClient {

    public static final String BASE_URL = "https://api.service.example/";
    public static final String SERVER_PROPERTY = "solbenex.server";
    /**
     * Sixty seconds in milliseconds, used by createApiServices for the connect, read and write
     * timeouts alike.
     */
    private static final long DEFAULT_TIMEOUT = TimeUnit.SECONDS.toMillis(60);

    public static ApiServices createApiServices() {
        return getService(DEFAULT_TIMEOUT);
    }

    public static ApiServices getService(long timeoutMillis) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // The rewrite runs per request and reads the system property each time, so
                    // changing the property redirects calls from services that are already built.
                    Request.Builder builder = request.newBuilder().url(url(request.url().toString()));
                    // The token is read from preferences on every request, so a new login applies
                    // at once. The host check below looks at the URL before the rewrite, so a
                    // backend call still gets the token when the server property sends it
                    // elsewhere.
                    String token = AccessTokenPreference.getAccessToken();
                    // The token goes only to the backend, not to the outside suggestion services.
                    if (!TextUtils.isEmpty(token) && request.url().host().equals(HttpUrl.get(BASE_URL).host()))
                        builder.header("Authorization", "Bearer " + token);
                    return chain.proceed(builder.build());
                })
                .build();
        // The callback executor posts Retrofit callbacks to the main looper, so enqueue listeners
        // may touch views directly.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build()
                .create(ApiServices.class);
    }

    /**
     * Replaces the scheme and host of an http(s) address by the "solbenex.server" setting, keeping
     * path and query; unset, or for any other address, it is returned as it is.
     */
    public static String url(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (TextUtils.isEmpty(server) || url == null) return url;
        // A trailing slash is cut so that the kept path's own leading slash is not doubled.
        if (server.endsWith("/")) server = server.substring(0, server.length() - 1);
        return url.replaceFirst("^https?://[^/?#]*", Matcher.quoteReplacement(server));
    }
}
