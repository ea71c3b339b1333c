/*
 * A Visibility transition that fades views in or out by animating their transition alpha.
 * captureStartValues records the view's current transition alpha, so a disappearing view fades
 * from wherever it is. createFadeAnimator sets the start alpha, animates to the end value and
 * registers two listeners. One raises alpha back to 1 and drops any temporary hardware layer when
 * the animator ends. The other restores and clears the saved alpha when the whole transition ends.
 */
package app.core;

import androidx.transition.TransitionListenerAdapter;
import androidx.transition.Transition;
import androidx.transition.TransitionValues;
import androidx.transition.Visibility;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

public class FadeTransition extends Visibility {
    private static final String PROPNAME_TRANSITION_ALPHA = "android:fade:transitionAlpha";

    public FadeTransition(int mode) {
        // -4 is ~3, so any bit above the low two mode bits is rejected. For example, mode 3 passes
        // and mode 4 throws.
        if ((mode & -4) != 0) {
            throw new IllegalArgumentException("Only MODE_IN and MODE_OUT flags are allowed");
        }
        setMode(mode);
    }

    @Override
    public Animator onAppear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
        return createFadeAnimator(view, 0.0f, 1.0f);
    }

    @Override
    public Animator onDisappear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
        AlphaUtils.IMPL.saveAlpha(view);
        // With no captured start value, the fade starts from fully opaque.
        Float startAlpha = (Float) startValues.values.get(PROPNAME_TRANSITION_ALPHA);
        return createFadeAnimator(view, startAlpha != null ? startAlpha.floatValue() : 1.0f, 0.0f);
    }

    public final Animator createFadeAnimator(final View view, float startAlpha, float endAlpha) {
        // Equal start and end values leave nothing to animate, so null tells the transition
        // framework that no animator is needed.
        if (startAlpha == endAlpha) {
            return null;
        }
        // Setting the start alpha before the animator runs makes the first frame show the start
        // value.
        AlphaUtils.IMPL.setTransitionAlpha(view, startAlpha);
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, AlphaUtils.TRANSITION_ALPHA, endAlpha);
        FadeAnimatorListener listener = new FadeAnimatorListener(view);
        anim.addListener(listener);
        // This listener removes itself after one transition end, so repeated fades do not pile up
        // listeners on the transition.
        addListener(new TransitionListenerAdapter() {
            @Override
            public void onTransitionEnd(Transition transition) {
                AlphaUtilsImpl impl = AlphaUtils.IMPL;
                impl.setTransitionAlpha(view, 1.0f);
                impl.clearAlpha(view);
                transition.removeListener(this);
            }
        });
        return anim;
    }

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        super.captureStartValues(transitionValues);
        transitionValues.values.put(PROPNAME_TRANSITION_ALPHA, AlphaUtils.getTransitionAlpha(transitionValues.view));
    }

    public static class FadeAnimatorListener extends AnimatorListenerAdapter {
        public boolean layerChanged = false;
        public final View target;

        public FadeAnimatorListener(View target) {
            this.target = target;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            // A layer is added only when the view draws overlapping content and has no layer yet
            // (type 0). Type 2 is the hardware layer, and layerChanged records that onAnimationEnd
            // must undo it.
            if (this.target.hasOverlappingRendering() && this.target.getLayerType() == 0) {
                this.layerChanged = true;
                this.target.setLayerType(2, null);
            }
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // The view ends fully opaque whatever alpha the animation finished at.
            AlphaUtils.IMPL.setTransitionAlpha(this.target, 1.0f);
            if (this.layerChanged) {
                this.target.setLayerType(0, null);
            }
        }
    }
}
