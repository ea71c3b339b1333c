/*
 * Measures how long a screen has been engaged and logs it as an "_e" event, with the duration in
 * "_et". recordEngagement must run on the main thread after setup; it updates the session
 * timestamp, drops short exposures unless cutoff is set, computes the duration, logs the event and
 * restarts a one-hour timer. lastEventTime marks the last recorded event, and lastEngagementTime
 * marks the start of the current engagement span.
 */
package app.core;

import android.os.Bundle;
import android.os.SystemClock;

public final class ScreenEngagementTracker {

    public long lastEngagementTime, lastEventTime;

    public ScreenEngagementTracker(MainThreadService service) {
        analytics = service;
        timer = new EngagementTimer(this, service.app);

        // Both marks start at the same elapsed-realtime value, so the first durations are counted
        // from construction.
        lastEngagementTime = lastEventTime = SystemClock.elapsedRealtime();
    }

    public final MainThreadService analytics;
    public final DelayedTask timer;

    /**
     * Returns the time since the previous mark and moves the mark to now; a mark of 5000 and a now
     * of 8000 give 3000.
     */
    public final long elapsedSinceLast() {
        final long now = SystemClock.elapsedRealtime(), previous = lastEngagementTime;
        lastEngagementTime = now;
        return now - previous;
    }

    /** @noinspection UnusedReturnValue*/
    public final boolean recordEngagement(boolean cutoff, boolean reset, long time) {
        analytics.checkMainThread();
        analytics.checkInitialized();
        ProfileStats.check();

        // With this flag set, the session timestamp is updated only while data collection is
        // enabled; without it, the timestamp is always updated.
        if (analytics.app.config.getBoolean(null, ConfigFlags.SESSION_UPDATE_NEEDS_COLLECTION)) {
            // Update session only if data collection is enabled
            if (analytics.app.isDataCollectionEnabled()) {
                analytics.app.getMeasurement().session // Update measurement session timestamp
                        .updateTimestamp(System.currentTimeMillis());
            }
        } else { // update session even if data collection is disabled
            analytics.app.getMeasurement().session // Update measurement session timestamp
                    .updateTimestamp(System.currentTimeMillis());
        }

        // For example, lastEventTime 10000 and time 10600 give 600, which is dropped unless cutoff
        // is true.
        long duration = time - lastEventTime;
        if (!cutoff && duration < 1000) {
            analytics.app.getLogger().info.log("Screen exposed for less than 1000 ms. Event not sent. time", duration);
            return false;
        }
        // When reset is true, the duration stays time minus lastEventTime; otherwise it is
        // measured from lastEngagementTime, either to the given time or to now.
        if (!reset) {
            ProfileTracker.INSTANCE.getStats().reset();
            if (analytics.app.config.getBoolean(null, ConfigFlags.ENGAGEMENT_FROM_EVENT_TIME)) {
                final long elapsed = time - lastEngagementTime;
                lastEngagementTime = time;
                duration = elapsed;
            } else {
                duration = elapsedSinceLast();
            }
        }
        analytics.app.getLogger().info.log("Recording user engagement, ms", duration);
        Bundle bundle = new Bundle();
        bundle.putLong("_et", duration);
        final boolean debug = analytics.app.config.isDebug();
        // Copy the current event params into the bundle
        BundleLogger.copyParams(analytics.app.getParamsProvider().getEventParams(!debug), bundle, true);
        // "_fr" is set to 1 only on a reset while the skip flag is off.
        if (!analytics.app.config.getBoolean(null, ConfigFlags.SKIP_ENGAGEMENT_ON_RESET) && reset) {
            bundle.putLong("_fr", 1L);
        }

        // With the skip flag on, a reset logs no event but still updates lastEventTime and
        // restarts the timer.
        if (!analytics.app.config.getBoolean(null, ConfigFlags.SKIP_ENGAGEMENT_ON_RESET) || !reset) {
            analytics.app.getEventRelay().logEvent("auto", "_e", bundle);
        }
        lastEventTime = time;
        timer.cancel();
        // 3600000 ms is one hour; the cancel just before this leaves only one delay pending.
        timer.postDelayed2(3600000L);
        return true;
    }

}
