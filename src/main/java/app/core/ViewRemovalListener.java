package app.core;

import android.view.View;
import android.view.ViewGroup;

public class ViewRemovalListener implements Signal.Listener {
    public final View view;
    public final ViewGroup parent;
    public final TransitionController.Callback callback;

    public ViewRemovalListener(TransitionController parent, View view,       ViewGroup viewGroup, TransitionController.Callback callback) {
        this.view = view;
        this.parent = viewGroup;
        this.callback = callback;
    }

    @Override
    public void onSignal() {
        this.view.clearAnimation();
        this.parent.endViewTransition(this.view);
        this.callback.onComplete();
    }
}
