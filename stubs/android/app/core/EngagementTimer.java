package app.core;

/** Stand-in for Play-services measurement internals (not served): the engagement timeout timer of app.core.ScreenEngagementTracker. */
public class EngagementTimer extends DelayedTask {
    public final ScreenEngagementTracker tracker;

    public EngagementTimer(ScreenEngagementTracker tracker, ServiceContext app) {
        super(app);
        this.tracker = tracker;
    }

    @Override
    public void onRun() {
    }
}
