package app.core;

/** Stand-in for the removal callback of fragment's FragmentAnim (package-private in fragment 1.6.2), taken by app.core.ViewRemovalListener. */
public final class TransitionController {
    public interface Callback {
        void onComplete();
    }
}
