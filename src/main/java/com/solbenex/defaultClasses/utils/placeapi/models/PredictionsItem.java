/*
 * Holds one place prediction that Gson fills from description and place_id, and derives display
 * text by splitting the description into comma-separated pieces. getMainText and getSecondaryText
 * return the first and second pieces, and getDisplayText passes only those two to joinWithComma.
 */
package com.solbenex.defaultClasses.utils.placeapi.models;

import com.google.gson.annotations.SerializedName;
import com.solbenex.utilities.UtilProject;

import java.util.ArrayList;

public class PredictionsItem  {

	@SerializedName("description")
	private String description;
	@SerializedName("place_id")
	private String placeId;
	/**
	 * Gson skips transient fields, and nothing shown here sets this one, so getTerms returns null
	 * for parsed items.
	 */
	private transient String terms;

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDisplayText() {
		return UtilProject
				.joinWithComma(getMainText(), getSecondaryText());
	}

	/**
	 * The description of the prediction
	 *
	 * @return description
	 */
	public String getDescription() {
		return description;
	}

	public String getPlaceId() {
		return placeId;
	}

	public String getMainText() {
		ArrayList<String> terms = UtilProject.getInstance()
				.splitCommaList(getDescription());
		// Null when the split yields no pieces.
		if (terms.size() > 0) return terms.get(0);

		return null;
	}

	public String getSecondaryText() {
		ArrayList<String> terms = UtilProject.getInstance()
				.splitCommaList(getDescription());
		// Null when the description has fewer than two pieces.
		if (terms.size() > 1) return terms.get(1);

		return null;
	}

	public String getTerms() {
		return terms;
	}
}
