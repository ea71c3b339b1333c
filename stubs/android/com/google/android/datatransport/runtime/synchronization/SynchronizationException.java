package com.google.android.datatransport.runtime.synchronization;

/** Stand-in for datatransport's runtime SynchronizationException (Firebase's transport-runtime internals are stand-ins here, as the rest of Firebase), thrown by app.core.DbOpenErrorMapper. */
public class SynchronizationException extends RuntimeException {
    public SynchronizationException(String message, Throwable cause) {
        super(message, cause);
    }
}
