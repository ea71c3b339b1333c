package app.core;

/** Stand-in for RxJava 2's DisposableHelper.validate, over app.core.Subscription. */
public final class SubscriptionChecks {
    /**
     * Both false cases return silently, unlike RxJava, which also reports them to
     * RxJavaPlugins.onError.
     */
    public static boolean validate(Subscription current, Subscription next) {
        if (next == null) {
            return false;
        }
        if (current != null) {
            next.dispose();
            return false;
        }
        return true;
    }
}
