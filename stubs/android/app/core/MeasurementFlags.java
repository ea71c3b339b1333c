package app.core;

import javax.inject.Provider;

/** Stand-in for Play-services measurement internals (not served): the phenotype flag holder the flag suppliers read (named RemoteConfig in the copies, a name the app uses for Firebase Remote Config); each value is the flag's default. */
public class MeasurementFlags {
    public static final Provider<MeasurementFlags> INSTANCE = MeasurementFlags::new;
    public static final Provider<MeasurementFlags> HOLDER = INSTANCE;

    public long cacheCount() {
        return 0L;
    }

    public long cacheSize() {
        return 0L;
    }

    public long getInt() {
        return 0L;
    }

    public boolean getValue() {
        return false;
    }

    public long getLong() {
        return 0L;
    }

    public long counterValue() {
        return 0L;
    }

    public long flagValue() {
        return 0L;
    }

    public long timeValue() {
        return 0L;
    }
}
