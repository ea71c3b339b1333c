/*
 * Maps each event kind to the lowercase string that getType returns for it: onsite or online.
 */
package com.fenrazo.anat.domain.events.model;

public enum EventType {
    ON_SITE("onsite"),
    ONLINE("online");

    private final String type;

    EventType(String type) {
        this.type = type;
    }

    public final String getType() {
        return this.type;
    }
}
