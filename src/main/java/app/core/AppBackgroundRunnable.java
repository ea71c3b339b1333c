/*
 * Handles the app moving to the background, using the event and engagement times captured on its
 * AppBackgroundTarget. On the service's required thread it logs the transition and, if a config
 * flag allows, marks the background state in preferences. Unless engagement is disabled, it stops
 * the engagement timer and records the engagement, attaching the elapsed time and current screen
 * when enabled. It then always logs one background event carrying whatever parameters were
 * gathered.
 */
package app.core;

import android.os.Bundle;

public final class AppBackgroundRunnable implements Runnable {

  public final AppBackgroundTarget target;

  @Override
  public final void run() {
    BackgroundState backgroundState = this.target.state;
    AppBackgroundTarget appBackgroundTarget = this.target;
    boolean isBackgroundClassificationAvailable = false;
    long eventTime = appBackgroundTarget.eventTime;
    long engagementTime = appBackgroundTarget.engagementTime;
    backgroundState.service.checkThread();
    backgroundState.service.app.getLogger().debug.log("Application going to the background");
    // The null first argument asks for the flag without any specific scope; only this flag decides
    // whether the persisted background marker is written.
    if (backgroundState.service.app.config.isFlagEnabled(null, ConfigFlags.RECORD_BACKGROUND_STATE)) {
      backgroundState.service.app.getPrefs().inBackground.set(true);
    }
    Bundle params = new Bundle();
    if (!backgroundState.service.app.config.isEngagementDisabled()) {
      backgroundState.service.engagement.timer.cancel();
      if (backgroundState.service.app.config.isFlagEnabled(null, ConfigFlags.ENGAGEMENT_ON_BACKGROUND)) {
        // The previous value is read before being overwritten, so "_et" is the time since the last
        // engagement record; e.g. last 1000 and now 4500 give 3500.
        long lastEngagementTime = backgroundState.service.engagement.lastEngagementTime;
        backgroundState.service.engagement.lastEngagementTime = engagementTime;
        params.putLong("_et", engagementTime - lastEngagementTime);
        BundleLogger.addScreenInfo(backgroundState.service.app.getScreenService().getCurrentScreen(true),
            params, true);
        isBackgroundClassificationAvailable = true;
      }
      // The second argument is true only when the elapsed time and screen info were added to
      // params above.
      backgroundState.service.engagement.recordEngagement(false, isBackgroundClassificationAvailable,
          engagementTime);
    }
    // Runs even when engagement is disabled, in which case params is an empty Bundle.
    backgroundState.service.app.getEventLogger().logEvent("auto", "_ab", eventTime, params);
  }

  public AppBackgroundRunnable(AppBackgroundTarget appBackgroundTarget) {
    this.target = appBackgroundTarget;
  }
}
