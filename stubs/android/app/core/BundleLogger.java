package app.core;

import android.os.Bundle;

/** Stand-in for Play-services measurement internals (not served): the event-parameter helpers (zzlb) and the user-property state the measurement pieces use. */
public class BundleLogger {
    public String currentValue;

    public static void addScreenInfo(Object screen, Bundle params, boolean overwrite) {
        if (screen != null && (overwrite || !params.containsKey("_sn"))) {
            params.putString("_sn", String.valueOf(screen));
        }
    }

    public static void copyParams(Bundle from, Bundle to, boolean overwrite) {
        if (from == null || to == null) {
            return;
        }
        for (String key : from.keySet()) {
            if (overwrite || !to.containsKey(key)) {
                to.putString(key, String.valueOf(from.get(key)));
            }
        }
    }

    public void checkThread() {
    }

    public synchronized void setProperty(String name, Object value) {
        currentValue = value == null ? null : String.valueOf(value);
    }
}
