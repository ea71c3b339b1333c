/*
 * Forwards each frame's animated value to the owning renderer's view as its alpha, so a
 * ValueAnimator can fade that view.
 */
package app.core;

import android.animation.ValueAnimator;

/**
 * Applies the animated value as the view's alpha.
 */
public class AlphaAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final ShadowRenderer2 owner;

    public AlphaAnimatorUpdateListener(ShadowRenderer2 owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast assumes the animator produces float values; an animator built with int values
        // would fail here with ClassCastException.
        final float value = (Float) animation.getAnimatedValue();
        owner.view.setAlpha(value);
    }

}
