package app.core;

import android.app.Application;

/** Stand-in for Play-services measurement internals (not served): play-services-basement's ProcessUtils.getMyProcessName. */
public final class ProcessUtils {
    public static String getCurrentProcessName() {
        return Application.getProcessName();
    }
}
