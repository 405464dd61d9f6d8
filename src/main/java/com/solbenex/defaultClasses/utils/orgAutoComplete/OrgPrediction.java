/*
 * Holds one organization suggestion as Gson builds it from JSON: the keys logo, name and domain
 * fill the matching fields, and plain getters and setters expose them to the autocomplete adapter.
 */
package com.solbenex.defaultClasses.utils.orgAutoComplete;

import com.google.gson.annotations.SerializedName;

public class OrgPrediction {
	@SerializedName("logo")
	private String logo;
	
	@SerializedName("name")
	private String name;
	
	@SerializedName("domain")
	private String domain;

	public String getDomain() {
		return domain;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
