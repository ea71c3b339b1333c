/*
 * Names each registration field by a string key from getKey. The birth date field uses the shorter
 * key dob.
 */
package com.fenrazo.anat.domain.identity.model;

public enum RegistrationInputs {
    EMAIL("email"),
    ID("id"),
    BIRTH_DATE("dob"),
    PASSWORD("password"),
    CONFIRMED_PASSWORD("confirmed_password");

    private final String key;

    RegistrationInputs(String key) {
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }
}
