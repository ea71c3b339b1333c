/*
 * Base controller that tracks whether it has been initialized and reports to counters on the
 * shared context. The constructor raises context.initCount, and each successful initialization
 * raises context.initializedCount. Both entry points throw IllegalStateException on a second
 * initialization. initIfNeeded depends on the subclass's performInit, while forceInit runs
 * onBeforeInit and marks the object initialized unconditionally.
 */
package app.core;

public abstract class Initializable extends BaseController {
    public boolean initialized = false;

    public Initializable(ServiceContext host) {
        super(host);
        super.context.initCount++;
    }

    /**
     * Throws IllegalStateException unless initIfNeeded or forceInit has already set initialized.
     */
    public final void checkInitialized() {
        if (!this.isInitialized()) {

            throw new IllegalStateException("Not initialized");
        }
    }

     public abstract boolean performInit();

    /**
     * The object is marked initialized only when performInit returns false; a true result leaves
     * the flag and the counter unchanged, so a later call can try again.
     */
    public final void initIfNeeded() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        } else {
            if (!this.performInit()) {
                super.context.initializedCount.incrementAndGet();
                this.initialized = true;
            }

        }
    }

    /**
     * Default is a no-op; forceInit is the only caller shown.
     */
    public void onBeforeInit() {
    }

    public final void forceInit() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        } else {
            this.onBeforeInit();
            super.context.initializedCount.incrementAndGet();
            this.initialized = true;

        }
    }

    public final boolean isInitialized() {
        return this.initialized;
    }
}
