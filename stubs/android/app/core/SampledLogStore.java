package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in for Play-services measurement internals (not served): the sampled error-log store kept in shared preferences. */
public class SampledLogStore {
    public final String initKey = "health_monitor:start";
    public final String countKey = "health_monitor:count";
    public final String messageKey = "health_monitor:value";
    public PrefsHolder prefsHolder;

    public void initialize() {
        prefsHolder.ensureInitialized();
        prefsHolder.getPreferences().edit().putLong(initKey, System.currentTimeMillis()).remove(countKey).remove(messageKey).apply();
    }

    public static class PrefsHolder {
        public ServiceContext component;
        private SharedPreferences preferences;

        public void ensureInitialized() {
            if (preferences == null) {
                preferences = component.getContext().getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
            }
        }

        public SharedPreferences getPreferences() {
            ensureInitialized();
            return preferences;
        }
    }
}
