package app.core;

import androidx.work.NetworkType;

/** Stand-in for WorkManager's WorkSpec as the constraint pieces read it (details, constraints.requiredNetworkType as fields; work-runtime 2.7.1's WorkSpec has no details and its Constraints keep the network type private). */
public class MedicineItem {
    public FilterCondition details = new FilterCondition();
    public Constraints constraints = new Constraints();

    public static class Constraints {
        public NetworkType requiredNetworkType = NetworkType.NOT_REQUIRED;
    }
}
