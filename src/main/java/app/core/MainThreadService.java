/*
 * Service component that owns three callbacks bound to itself, creates a main-looper handler on
 * demand, and reports that async work is not allowed.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadService extends ServiceComponent {
    public Handler handler;

    public final MainThreadCallback firstCallback = new MainThreadCallback(this);
    public final ScreenEngagementTracker secondCallback = new ScreenEngagementTracker(this);

    public final BackgroundState thirdCallback = new BackgroundState(this);

    public MainThreadService(ServiceContext service) {
        super(service);
    }

    @Override
    public final boolean isAsyncAllowed() {
        return false;
    }

    public final void ensureHandler() {
        // The worker-thread check runs before the handler is created. Later calls reuse the first
        // handler.
        checkOnWorkerThread();
        if (handler == null) {
            handler = new LooperHandler(Looper.getMainLooper());
        }
    }


}
