/*
 * Pairs a title with a list of contacts, both supplied at construction and replaceable through
 * setters. The list is kept as the same reference that was passed in. Like JobsModel, it extends
 * BaseModel.
 */
package com.solbenex.models;

import com.solbenex.defaultClasses.models.BaseModel;

import java.util.ArrayList;

public class ModelNetwork extends BaseModel {

	private String title;
	private ArrayList<SolbenexContact> solbenexContact;

	public ModelNetwork(String title, ArrayList<SolbenexContact> solbenexContact) {

		this.title = title;
		this.solbenexContact = solbenexContact;
	}

	public ArrayList<SolbenexContact> getSolbenexContact() {
		return solbenexContact;
	}

	public void setSolbenexContact(ArrayList<SolbenexContact> solbenexContact) {
		this.solbenexContact = solbenexContact;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
