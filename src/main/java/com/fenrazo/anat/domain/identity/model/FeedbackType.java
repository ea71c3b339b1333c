/*
 * Ties each feedback kind to a short string value, read through getValue, such as report.
 */
package com.fenrazo.anat.domain.identity.model;

public enum FeedbackType {
    REPORT_ISSUE("report"), FEATURE_REQUEST("feature"), OTHER("other");

    private final String value;

    FeedbackType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
