/*
 * Runnable that calls dispatch on the owner's target, reading that target only when it runs.
 */
package app.core;

public final class DeferredCallRunnable implements Runnable {
    public final CallbackOwner owner;
    public final boolean flag;

    public DeferredCallRunnable(CallbackOwner owner, boolean flag) {
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public final void run() {
        this.owner.target.dispatch();
    }
}
