package app.core;

import android.content.Context;

/** Stand-in for WorkManager's WorkConstraintsTracker under the name app.core.ConstraintsCommandHandler builds (work-runtime 2.7.1's takes a TaskExecutor, not app.core.FilterOptions). */
public class ConstraintsTracker {
    public ConstraintsTracker(Context context, FilterOptions taskExecutor, Object callback) {
    }
}
