package app.core;

import android.content.Context;
import com.google.android.gms.common.util.Clock;

/** Stand-in for Play-services measurement internals (not served): the measurement component base (zzgx) that gives its subclasses the service object and the AppComponent getters. */
public abstract class BaseController {
    public final ServiceContext serviceContext;
    public final ServiceContext context;

    public BaseController(ServiceContext serviceContext) {
        this.serviceContext = serviceContext;
        this.context = serviceContext;
    }

    public Clock getClock() {
        return serviceContext.getClock();
    }

    public Context getContext() {
        return serviceContext.getContext();
    }

    public SchedulerHost getScheduler() {
        return serviceContext.getScheduler();
    }

    public LoggerHelper getLogger() {
        return serviceContext.getLogger();
    }

    public AppLogger getErrorLogger() {
        return serviceContext.getErrorLogger();
    }

    public void refresh() {
    }
}
