package com.solbenex.enums;

import javax.annotation.Nonnull;

/**
 * Ids are stable values sent to the server; All (-1) doubles as the fallback for unknown ids and
 * labels, so it is not a real stored state.
 */
public enum JobInterestStatus {
    Pending(0, "Pending"),
    All(-1,"All"),
    Shortlisted(1, "Shortlisted"),
    Hired(2, "Hired"),
    Rejected(3, "Rejected");

    int id;
    String label;

    JobInterestStatus(int i, String s) {
        this.id = i;
        this.label = s;
    }

    @Nonnull
    public static JobInterestStatus fromId(int id) {
        for (JobInterestStatus JobInterestStatus : JobInterestStatus.values()) {
            if (JobInterestStatus.getId() == id) {
                return JobInterestStatus;
            }
        }
        // Unknown ids map to All rather than null, keeping the @Nonnull contract.
        return JobInterestStatus.All;
    }

    @Nonnull
    public static JobInterestStatus fromLabel(String label) {
        for (JobInterestStatus JobInterestStatus : JobInterestStatus.values()) {
            // Label match is exact and case-sensitive; a null label matches nothing and falls
            // through to All.
            if (JobInterestStatus.getLabel().equals(label)) {
                return JobInterestStatus;
            }
        }
        return JobInterestStatus.All;
    }

    public String getLabel() {
        return label;
    }

    public int getId() {
        return id;
    }
}
