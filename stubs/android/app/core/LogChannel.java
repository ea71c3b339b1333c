package app.core;

import android.util.Log;

/** Stand-in for Play-services measurement internals (not served): one severity channel of the measurement logger (named Logger in app.core.InactivityDisconnectTask, a name the app uses for its own logging). */
public class LogChannel {
    public final String tag;
    public final int priority;

    public LogChannel(String tag, int priority) {
        this.tag = tag;
        this.priority = priority;
    }

    public void log(String message) {
        Log.println(priority, tag, message);
    }

    public void log(String message, Object arg) {
        Log.println(priority, tag, message + ": " + arg);
    }

    public void logWith(String message, Object arg) {
        log(message, arg);
    }

    public void logWithException(String message, Throwable error) {
        log(message, error);
    }

    public void logError(String message, Object arg) {
        log(message, arg);
    }
}
