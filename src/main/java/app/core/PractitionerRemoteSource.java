package app.core;

/**
 * The gateway calls of the practitioner repository.
 */
public final class PractitionerRemoteSource {
    public final PractitionerApi api;

    public PractitionerRemoteSource(PractitionerApi api) {
        this.api = api;
    }
}
