/*
 * Gson target for a Places autocomplete reply: the predictions array becomes a list of
 * PredictionsItem, while status is parsed but not exposed.
 */
package com.solbenex.defaultClasses.utils.placeapi.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlaceApiResponse {

	@SerializedName("predictions")
	private List<PredictionsItem> predictions;

	@SerializedName("status")
	private String status;

	public List<PredictionsItem> getPredictions() {
		return predictions;
	}
}
