package app.core;

/** Stand-in for Play-services measurement internals (not served): the going-to-background state of app.core.MainThreadService. */
public class BackgroundState {
    public final MainThreadService service;

    public BackgroundState(MainThreadService service) {
        this.service = service;
    }
}
