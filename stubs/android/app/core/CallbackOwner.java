package app.core;

/** Stand-in for Play-services measurement internals (not served): the owner of the deferred callback app.core.DeferredCallRunnable runs. */
public class CallbackOwner {
    public final Target target = new Target();

    public static class Target {
        public void dispatch() {
        }
    }
}
