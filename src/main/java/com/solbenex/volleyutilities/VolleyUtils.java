/*
 * Sends a Volley JSON request for autocomplete suggestions, decodes the titles with JsonDecoders
 * and passes them to MainActivity's edit-profile fragment for the given view.
 */
package com.solbenex.volleyutilities;

import android.content.Context;
import android.widget.AutoCompleteTextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;
import com.solbenex.activities.MainActivity;
import com.solbenex.application.ApplicationClass;
import com.solbenex.decoders.JsonDecoders;

import java.util.ArrayList;

import org.json.JSONObject;

public class VolleyUtils {

    private static VolleyUtils obj = null;

    /**
     * The null check is repeated inside the lock so a caller that waited does not replace an
     * instance created in the meantime.
     */
    public static VolleyUtils getInstance() {
        if (obj == null) {
            synchronized (Object.class) {
                obj = null == obj ? new VolleyUtils() : obj;
            }
        }
        return obj;
    }

    public VolleyUtils() {

    }


    /**
     * context must be a MainActivity or the cast fails. Errors are ignored, so the view keeps its
     * old suggestions. The retry policy allows 15000 ms and one retry; with multiplier 1 the retry
     * waits 30000 ms.
     */
    public void loadSuggestions(Context context, int method, JSONObject jsonobject, final AutoCompleteTextView view, String webServiceUrl, String msg_Error) {
        JsonObjectRequest jsObjRequest = new JsonObjectRequest
                (method, webServiceUrl, jsonobject, response -> {
                    ArrayList<String> arrList = new ArrayList<>();
                    if (response != null) {
                        arrList = JsonDecoders.getInstance().parseTitles(response, context);
                        ((MainActivity) context).getEditProfileFragment().setSuggestions(view, arrList);
                    }
                }, error -> { });
        // Adding request to request queue
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 1, 1f));
        ApplicationClass.getInstance().addToRequestQueue(jsObjRequest);
    }


}
