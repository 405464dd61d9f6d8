/*
 * Holds one page of job search results with its paging metadata and the jobs themselves.
 * HasMoreResults starts true and the jobs list starts empty, so a fresh instance reports more
 * pages and never returns a null list until a setter replaces them.
 */
package com.solbenex.models;

import java.util.ArrayList;

public class JobsSearchResultsModel {

    private String Message;
    private int PageIndex;
    private int PageSize;
    private int TotalResults;
    private boolean HasMoreResults = true;
    private ArrayList<JobsModel> Jobs = new ArrayList<>();

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public int getTotalResults() {
        return TotalResults;
    }

    public void setTotalResults(int totalResults) {
        TotalResults = totalResults;
    }

    public boolean isHasMoreResults() {
        return HasMoreResults;
    }

    public void setHasMoreResults(boolean hasMoreResults) {
        HasMoreResults = hasMoreResults;
    }

    /**
     * Exposes the Jobs field under the name JobsDataModels, storing and returning the same list
     * reference.
     */
    public ArrayList<JobsModel> getJobsDataModels() {
        return Jobs;
    }

    public void setJobsDataModels(ArrayList<JobsModel> JobsDataModels) {
        this.Jobs = JobsDataModels;
    }
}
