/*
 * Cancellation handler that, when the signal fires, stops the view's running animation, ends its
 * pending transition in the ViewGroup so the removal can finish, and then reports completion to
 * the callback.
 */
package app.core;

import androidx.core.os.CancellationSignal;
import android.view.View;
import android.view.ViewGroup;

public class ViewRemovalListener implements CancellationSignal.OnCancelListener {
    public final View view;
    public final ViewGroup parent;
    public final TransitionController.Callback callback;

    public ViewRemovalListener(TransitionController parent, View view,       ViewGroup viewGroup, TransitionController.Callback callback) {
        this.view = view;
        this.parent = viewGroup;
        this.callback = callback;
    }

    @Override
    public void onCancel() {
        this.view.clearAnimation();
        this.parent.endViewTransition(this.view);
        this.callback.onComplete();
    }
}
