/*
 * Lists three severity levels, each with a capitalized display label; for example, MODERATE gives
 * Moderate from getValue.
 */
package com.fenrazo.anat.domain.drugs.model;

public enum Severity {
    MAJOR("Major"),
    MODERATE("Moderate"),
    MINOR("Minor");

    private final String value;

    Severity(String s) {
        value = s;
    }

    public final String getValue() {
        return this.value;
    }
}
