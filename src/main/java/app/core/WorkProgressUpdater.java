/*
 * ProgressUpdater whose class loading calls Logger.tagWithPrefix; the constructor accepts a
 * WorkDatabase and FilterOptions.
 */
package app.core;

import androidx.work.impl.WorkDatabase;
import androidx.work.Logger;

public class WorkProgressUpdater implements ProgressUpdater {

    static {
        Logger.tagWithPrefix("WorkProgressUpdater");
    }

    public WorkProgressUpdater(
            WorkDatabase workDatabase,
            FilterOptions filterOptions
    ) {
    }
}
