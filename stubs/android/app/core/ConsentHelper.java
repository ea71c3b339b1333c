package app.core;

import android.content.Context;

/** Stand-in for WorkManager's StorageNotLowTracker under the name app.core.AnalyticsComponents (Trackers) builds (work-runtime 2.7.1's takes a TaskExecutor, not app.core.FilterOptions). */
public class ConsentHelper {
    public ConsentHelper(Context context, FilterOptions taskExecutor) {
    }
}
