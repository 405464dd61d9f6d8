/*
 * One page of job listings with paging data: the jobs, page index and size, total result count, a
 * message and a flag for whether more results follow. Fields are plain storage with getters and
 * setters.
 */
package com.solbenex.models;

import java.util.ArrayList;

public class JobsMainResultSet {
    private boolean HasMoreResults;
    private int PageSize;
    private int TotalResults;
    private String Message;
    private int PageIndex;

    /**
     * Stays null until setJobs is called; setJobs stores the given list reference without copying
     * it.
     */
    private ArrayList<JobsModel> Jobs;

    public ArrayList<JobsModel> getJobs() {
        return Jobs;
    }

    public void setJobs(ArrayList<JobsModel> jobs) {
        Jobs = jobs;
    }

    public String getMessage() {
        return Message;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public int getTotalResults() {
        return TotalResults;
    }

    public boolean isHasMoreResults() {
        return HasMoreResults;
    }

    public void setHasMoreResults(boolean hasMoreResults) {
        this.HasMoreResults = hasMoreResults;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    public void setPageIndex(int pageIndex) {
        this.PageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.PageSize = pageSize;
    }

    public void setTotalResults(int totalResults) {
        this.TotalResults = totalResults;
    }
}
