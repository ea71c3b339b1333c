/*
 * Pairs six patient details with all-lowercase key strings. getKey returns the key, which differs
 * from the constant name.
 */
package com.fenrazo.anat.domain.prescription.model;

public enum UpdatePatientInfoForm {
    PhoneNumber("phonenumber"),
    Height("height"),
    Weight("weight"),
    IsPregnant("ispregnant"),
    PregnancyDueDate("pregnancyduedate"),
    IsBreastfeeding("isbreastfeeding");

    private final String key;

    UpdatePatientInfoForm(String key) {
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }
}
