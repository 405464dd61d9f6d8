/*
 * Download request for the résumé, built on the fragment's InputStreamVolleyRequest, adding a
 * bearer token that is loaded through the fragment's activity when headers are built.
 */
package com.solbenex.fragments;

import com.android.volley.Response;
import com.solbenex.preferences.AccessTokenPreference;

import java.util.HashMap;
import java.util.Map;

class ResumeDownloadRequest extends EditProfileFragment.InputStreamVolleyRequest {
   /**
    * Used only to reach the activity when loading the token.
    */
   final EditProfileFragment fragment;

   ResumeDownloadRequest(EditProfileFragment fragment, int method, String url, Response.Listener<byte[]> listener, Response.ErrorListener errorListener, HashMap params) {
      // Qualified super call because InputStreamVolleyRequest is an inner class of
      // EditProfileFragment.
      fragment.super(method, url, listener, errorListener, params);
      this.fragment = fragment;
   }

   @Override
   public Map<String, String> getHeaders() {
      // A new map on every call, so Authorization is the only header sent and the token is always
      // the one stored now.
      HashMap<String, String> headers = new HashMap<>();
      // Single space after "Bearer", unlike the other requests in this package.
      headers.put("Authorization", "Bearer " + AccessTokenPreference.getInstance().loadAccessToken(fragment.getActivity()).getAccess_token());
      return headers;
   }
}
