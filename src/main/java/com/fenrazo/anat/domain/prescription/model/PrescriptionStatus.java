/*
 * Lists the eight prescription status strings the mapper compares against
 * Prescription.getStatus(). Any other string is treated as unknown there.
 */
package com.fenrazo.anat.domain.prescription.model;

public enum PrescriptionStatus {
    PRESCRIBED("prescribed"),
    DISPENSED("dispensed"),
    VOIDED("voided"),
    UNDER_PROCESSING("under_processing"),
    EXPIRED("expired"),
    COMPLETED("completed"),
    DISCONTINUED("discontinued"),
    UPDATED("updated");

    private final String value;

    PrescriptionStatus(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
