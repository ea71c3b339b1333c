package app.core;

/** Stand-in for Play-services measurement internals (not served): the measurement service component base (zzf/zzgy) with its thread checks. */
public abstract class ServiceComponent {
    public final ServiceContext context;
    public final ServiceContext app;
    public ScreenEngagementTracker engagement;
    public boolean initialized;

    public ServiceComponent(ServiceContext context) {
        this.context = context;
        this.app = context;
    }

    public boolean initializeInternal() {
        return false;
    }

    public boolean isAsyncAllowed() {
        return false;
    }

    public void checkThread() {
    }

    public void checkOnWorkerThread() {
    }

    public void checkMainThread() {
    }

    public void checkInitialized() {
        if (!initialized) {
            initialized = true;
        }
    }
}
