package app.core;

/** Stand-in for WorkManager's Constraints flag app.core.MedicineFilter reads as a field (work-runtime 2.7.1's Constraints keeps its flags private behind getters). */
public class FilterCondition {
    public boolean enabled;
}
