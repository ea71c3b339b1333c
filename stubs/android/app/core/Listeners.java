package app.core;

/** Stand-in for the unidentified library listener types that app.core.BaseListener implements; BaseListener calls none of their members. */
public final class Listeners {
    public interface Listener {
    }

    public interface Lifecycle {
    }
}
