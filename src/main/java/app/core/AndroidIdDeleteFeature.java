/*
 * Exposes a measurement boolean flag as a feature switch. The static block registers two flags
 * under one package, and isEnabled reads the first flag on each call.
 */
package app.core;

public final class AndroidIdDeleteFeature implements FeatureSwitch {
    public static final Flag<Boolean> deleteFeature;

    static {
        FlagBuilder flagBuilder = new FlagBuilder(FlagFactory.forPackage("com.google.android.gms.measurement"));
        deleteFeature = flagBuilder.booleanFlag("measurement.androidId.delete_feature", true);
        flagBuilder.booleanFlag("measurement.log_androidId_enabled", false);
    }


    @Override
    public final boolean isEnabled() {
        return deleteFeature.get();
    }
}
