package app.core;

/** Stand-in for WorkManager's work-runtime (not on the class path): WorkSpec as the constraint controllers read it. */
public class MedicineItem {
    public FilterCondition details = new FilterCondition();
    public Constraints constraints = new Constraints();

    public static class Constraints {
        public NetworkType requiredNetworkType = NetworkType.NOT_REQUIRED;
    }
}
