package app.core;

import androidx.work.impl.WorkDatabase;

public class WorkProgressUpdater implements ProgressUpdater {

    static {
        // Runs once, when the class is first loaded.
        WorkLogger.e("WorkProgressUpdater");
    }

    public WorkProgressUpdater(
            WorkDatabase workDatabase,
            FilterOptions filterOptions
    ) {
    }
}
