/*
 * Volley GET string request whose headers carry a bearer token. The token is loaded through the
 * fragment's activity each time headers are built, so the fragment field must be set before the
 * request runs.
 */
package com.solbenex.fragments;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.solbenex.preferences.AccessTokenPreference;

import java.util.HashMap;
import java.util.Map;

class AuthorizedStringRequest extends StringRequest {
   EditProfileFragment fragment;

   @Override
   public Map<String, String> getHeaders() {
      // A fresh map each call, so Authorization is the only header sent.
      Map<String, String> headers = new HashMap<>();
      // Header value carries two spaces after "Bearer"; the token is reloaded on every header
      // request, so it reflects the latest stored token.
      headers.put("Authorization", "Bearer  " + AccessTokenPreference.getInstance().loadAccessToken(fragment.getActivity()).getAccess_token());
      return headers;
   }

   protected AuthorizedStringRequest() {
      // A GET with null url and listeners; fragment is never assigned here, so it must be set
      // before headers are requested.
      super(Request.Method.GET, null, null, null);
   }
}
