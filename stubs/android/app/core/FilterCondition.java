package app.core;

/** Stand-in for WorkManager's work-runtime (not on the class path): the Constraints flag app.core.MedicineFilter reads. */
public class FilterCondition {
    public boolean enabled;
}
