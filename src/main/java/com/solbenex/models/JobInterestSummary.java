/*
 * Counts of job interests by status: hired, pending, rejected and shortlisted, plus a total. Total
 * is stored on its own rather than summed from the other four, so nothing here keeps them
 * consistent.
 */
package com.solbenex.models;

public class JobInterestSummary {

    private int Hired;
    private int Pending;
    private int Rejected;
    private int Shortlisted;
    private int Total;

    public int getHired() {
        return Hired;
    }

    public int getPending() {
        return Pending;
    }

    public int getRejected() {
        return Rejected;
    }

    public int getShortlisted() {
        return Shortlisted;
    }

    public int getTotal() {
        return Total;
    }

    public void setHired(int hired) {
        this.Hired = hired;
    }

    public void setPending(int pending) {
        this.Pending = pending;
    }

    public void setRejected(int rejected) {
        this.Rejected = rejected;
    }

    public void setShortlisted(int shortlisted) {
        this.Shortlisted = shortlisted;
    }

    public void setTotal(int total) {
        this.Total = total;
    }
}
