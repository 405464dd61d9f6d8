/*
 * Carries one page of a user search: the matched contacts, page index and size, total result count
 * and a message. It also carries a continuation token and a has-more flag for paging. All values
 * are plain fields with getters and setters, with no derived values and no checks.
 */
package com.solbenex.models;

import java.util.ArrayList;

public class FindUserResult {

    private int TotalResults;
    private String Message;
    private int PageSize;
    private int PageIndex;

    /**
     * Stored and returned unchanged; this class neither builds nor reads it.
     */
    private String ContinuationToken;
    private boolean HasMoreResults;
    /**
     * Stays null until setUsers is called, and setUsers keeps the given list reference without
     * copying.
     */
    private ArrayList<SolbenexContact> Users;

    public String getContinuationToken() {
        return ContinuationToken;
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

    public ArrayList<SolbenexContact> getUsers() {
        return Users;
    }

    public boolean isHasMoreResults() {
        return HasMoreResults;
    }

    public void setContinuationToken(String continuationToken) {
        this.ContinuationToken = continuationToken;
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

    public void setUsers(ArrayList<SolbenexContact> users) {
        this.Users = users;
    }
}
