package app.core;


public class WorkProgressUpdater implements ProgressUpdater {

    static {
        // Runs once, when the class is first loaded.
        WorkLogger.tagWithPrefix("WorkProgressUpdater");
    }

    public WorkProgressUpdater(
            WorkDatabase workDatabase,
            FilterOptions filterOptions
    ) {
    }
}
