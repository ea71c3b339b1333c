package app.core;

/** Stand-in for Play-services measurement internals (not served): a main-thread callback of app.core.MainThreadService. */
public class MainThreadCallback {
    public final MainThreadService service;

    public MainThreadCallback(MainThreadService service) {
        this.service = service;
    }
}
