package app.core;

/** Stand-in for WorkManager's ConstraintController under the name app.core.MedicineFilter and NetworkUnmeteredController extend (work-runtime 2.7.1's constructor and its hasConstraint/isConstrained are package-private, so the pieces could not override them). */
public abstract class BaseFilter {
    public final Object tracker;

    public BaseFilter(Object tracker) {
        this.tracker = tracker;
    }

    public abstract boolean hasConstraint(MedicineItem item);

    public abstract boolean isConstrained(Object value);
}
