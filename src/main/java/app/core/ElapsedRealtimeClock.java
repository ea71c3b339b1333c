/*
 * Supplies TimeSource time as milliseconds since boot, including deep sleep.
 */
package app.core;

import android.os.SystemClock;

public class ElapsedRealtimeClock implements TimeSource {

    @Override
    public long elapsedMillis() {
        return SystemClock.elapsedRealtime();
    }
}
