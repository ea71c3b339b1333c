package app.core;

import android.content.Context;

/** Stand-in for WorkManager's work-runtime (not on the class path): NetworkStateTracker, built by app.core.AnalyticsComponents (Trackers). */
public class ConfigHelper {
    public ConfigHelper(Context context, FilterOptions taskExecutor) {
    }
}
