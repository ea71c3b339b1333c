/*
 * Maps each publication form field to its lowercase string key; the Title constant has the key
 * title.
 */
package com.fenrazo.anat.domain.practitioner.model;

public enum PublicationForm {
    Title("title"),
    JOURNAL("journal"),
    TYPE("type"),
    DATE("date"),
    LINK("link");

    private final String key;

    PublicationForm(String key) {
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }
}
