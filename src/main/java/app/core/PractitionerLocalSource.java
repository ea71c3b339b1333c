package app.core;

/**
 * The saved practitioner data of the practitioner repository.
 */
public final class PractitionerLocalSource {
    public final PreferenceStore preferences;

    public PractitionerLocalSource(PreferenceStore preferences) {
        this.preferences = preferences;
    }
}
