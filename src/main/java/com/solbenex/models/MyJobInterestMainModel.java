/*
 * Holds one page of jobs with paging metadata, mirroring JobsSearchResultsModel field for field
 * but exposing the list through getJobs. HasMoreResults defaults to true and Jobs to an empty
 * list, so both read that way until set, and the setters store whatever they are given, null
 * included.
 */
package com.solbenex.models;

import java.util.ArrayList;

public class MyJobInterestMainModel {

	private boolean HasMoreResults = true;
	private int PageSize;
	private int PageIndex;
	private String Message;
	private int TotalResults;
	
	private ArrayList<JobsModel> Jobs = new ArrayList<>();

	public boolean isHasMoreResults() {
		return HasMoreResults;
	}

	public void setHasMoreResults(boolean hasMoreResults) {
		HasMoreResults = hasMoreResults;
	}

	public int getPageSize() {
		return PageSize;
	}

	public void setPageSize(int pageSize) {
		PageSize = pageSize;
	}

	public int getPageIndex() {
		return PageIndex;
	}

	public void setPageIndex(int pageIndex) {
		PageIndex = pageIndex;
	}

	public String getMessage() {
		return Message;
	}

	public void setMessage(String message) {
		Message = message;
	}

	public int getTotalResults() {
		return TotalResults;
	}

	public void setTotalResults(int totalResults) {
		TotalResults = totalResults;
	}

	public ArrayList<JobsModel> getJobs() {
		return Jobs;
	}

	public void setJobs(ArrayList<JobsModel> jobs) {
		Jobs = jobs;
	}


}
