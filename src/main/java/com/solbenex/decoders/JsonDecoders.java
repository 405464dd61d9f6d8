/*
 * Turns a JSON object into a list of title strings, through one shared instance that getInstance
 * creates on first use.
 */
package com.solbenex.decoders;

import android.content.Context;

import com.solbenex.application.ApplicationClass;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonDecoders {
	private static JsonDecoders instance;

	/**
	 * The second null test inside the lock keeps a thread that waited from replacing an instance
	 * made in the meantime.
	 */
	public static JsonDecoders getInstance() {
		if (instance == null) {
			synchronized (Object.class) {
				instance = (instance == null) ? new JsonDecoders() : instance;
			}
		}
		return instance;
	}

	/**
	 * Reads object.resultList.title as an array of objects and collects each displayTextEn in
	 * order. A null or empty object, or a missing resultList, gives an empty list. A bad array
	 * entry is logged and skipped. A missing displayTextEn still adds an entry, using optString's
	 * default.
	 */
	public ArrayList<String> parseTitles(JSONObject object, Context context) {
		ArrayList<String> titles = new ArrayList<>();
		if (object != null && object.length() > 0) {
			try {
				JSONObject resultList = object.getJSONObject("resultList");
				JSONArray titleArray = resultList.optJSONArray("title");
				for (int i = 0; titleArray != null && i < titleArray.length(); i++) {
					try {
						JSONObject titleJson = titleArray.getJSONObject(i);
						String title = titleJson.optString("displayTextEn");
						titles.add(title);
					} catch (JSONException e) {
						ApplicationClass.getInstance().logException(context, e);
						e.printStackTrace();
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
		return titles;
	}
}
