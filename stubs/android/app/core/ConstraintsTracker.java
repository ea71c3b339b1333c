package app.core;

import android.content.Context;

/** Stand-in for WorkManager's work-runtime (not on the class path): WorkConstraintsTracker, built by app.core.ConstraintsCommandHandler. */
public class ConstraintsTracker {
    public ConstraintsTracker(Context context, FilterOptions taskExecutor, Object callback) {
    }
}
