package app.core;

import android.content.Context;

/** Stand-in for WorkManager's work-runtime (not on the class path): StorageNotLowTracker, built by app.core.AnalyticsComponents (Trackers). */
public class ConsentHelper {
    public ConsentHelper(Context context, FilterOptions taskExecutor) {
    }
}
