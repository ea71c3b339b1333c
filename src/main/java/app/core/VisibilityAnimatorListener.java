/*
 * Animation listener for an ExpandableView show or hide. On start it makes the host visible and
 * records the running animator. On end it clears that animation state in every case. Only when the
 * animation was not cancelled does it apply the final visibility and run the optional end action.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class VisibilityAnimatorListener extends AnimatorListenerAdapter {
    public boolean cancelled;
    public final ExpandableView.VisibilityCallback endAction;
    public final ExpandableView owner;
    public final boolean visible;


    public VisibilityAnimatorListener(ExpandableView expandableView, boolean visible,
            ExpandableView.VisibilityCallback endAction) {
        this.owner = expandableView;
        this.visible = visible;
        this.endAction = endAction;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Cleared even after a cancel, so the view never keeps a stale animator or state.
        this.owner.animState = 0;
        this.owner.currentAnimator = null;
        if (!this.cancelled) {
            AnimatorHost host = this.owner.host;
            boolean visible = this.visible;
            // 8 and 4 are the values of View.GONE and View.INVISIBLE, chosen by the visible flag.
            host.setInternalVisibility(visible ? 8 : 4, visible);
            if (this.endAction != null) {
                // The end action is treated as a HideCallback and reports the hide to that
                // callback's own listener and target.
                HideCallback callback = (HideCallback) this.endAction;
                callback.listener.onHidden(callback.target);
            }
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // 0 is the value of View.VISIBLE, so the view shows while the animation runs whatever its
        // end state will be.
        this.owner.host.setInternalVisibility(0, this.visible);
        this.owner.animState = 1;
        this.owner.currentAnimator = animator;
        // Reset on each start so a cancel from an earlier run does not suppress this run's end
        // handling.
        this.cancelled = false;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // Android calls onAnimationEnd after a cancel, and this flag makes that call skip the
        // final visibility and end action.
        this.cancelled = true;
    }
}
