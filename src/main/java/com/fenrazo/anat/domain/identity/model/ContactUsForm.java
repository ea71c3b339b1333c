/*
 * Gives each contact form field a string key through getKey. The license number field uses the key
 * registration_number, not its own name.
 */
package com.fenrazo.anat.domain.identity.model;

public enum ContactUsForm {
    LICENSE_NUMBER("registration_number"),
    NAME("name"),
    EMAIL("email"),
    PHONE_NUMBER("phone_number"),
    CATEGORY("category"),
    DESCRIPTION("description");

    private final String key;

    ContactUsForm(String key) {
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }
}
