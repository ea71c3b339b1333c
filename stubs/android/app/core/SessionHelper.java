package app.core;

import android.content.Context;

/** Stand-in for WorkManager's work-runtime (not on the class path): BatteryChargingTracker, built by app.core.AnalyticsComponents (Trackers). */
public class SessionHelper {
    public SessionHelper(Context context, FilterOptions taskExecutor) {
    }
}
