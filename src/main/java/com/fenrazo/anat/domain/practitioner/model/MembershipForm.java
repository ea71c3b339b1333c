/*
 * Gives each membership form field its string key through getKey, with snake case keys for the two
 * dates.
 */
package com.fenrazo.anat.domain.practitioner.model;

public enum MembershipForm {
    ORGANIZATION("organization"),
    COMMITTEE("committee"),
    ROLE("role"),
    START_DATE("start_date"),
    END_DATE("end_date");

    private final String key;

    MembershipForm(String key) {
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }
}
