package app.core;

import android.content.Context;

/** Stand-in for WorkManager's work-runtime (not on the class path): BatteryNotLowTracker, built by app.core.AnalyticsComponents (Trackers). */
public class EventHelper {
    public EventHelper(Context context, FilterOptions taskExecutor) {
    }
}
