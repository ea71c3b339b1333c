package app.core;

/** Stand-in for WorkManager's work-runtime (not on the class path): ConstraintController, extended by app.core.MedicineFilter and NetworkUnmeteredController. */
public abstract class BaseFilter {
    public final Object tracker;

    public BaseFilter(Object tracker) {
        this.tracker = tracker;
    }

    public abstract boolean hasConstraint(MedicineItem item);

    public abstract boolean isConstrained(Object value);
}
