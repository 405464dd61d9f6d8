/*
 * Maps job-interest states to integer ids and display labels. fromId and fromLabel scan the
 * constants in declaration order and return the first match, falling back to All when nothing
 * matches.
 */
package com.solbenex.enums;

import javax.annotation.Nonnull;

public enum JobInterestStatus {
    Pending(0, "Pending"),
    All(-1,"All"),
    Shortlisted(1, "Shortlisted"),
    Hired(2, "Hired"),
    Rejected(3, "Rejected");

    int id;
    String label;

    JobInterestStatus(int id, String label) {
        this.id = id;
        this.label = label;
    }

    @Nonnull
    public static JobInterestStatus fromId(int id) {
        for (JobInterestStatus status : JobInterestStatus.values()) {
            if (status.getId() == id) {
                return status;
            }
        }
        return JobInterestStatus.All;
    }

    @Nonnull
    public static JobInterestStatus fromLabel(String label) {
        // Compares the stored label by calling equals on it, so a null argument matches nothing
        // and yields All, and matching is case-sensitive.
        for (JobInterestStatus status : JobInterestStatus.values()) {
            if (status.getLabel().equals(label)) {
                return status;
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
