/*
 * Applies each animation frame's value to both scale axes of the owner's target view.
 */
package app.core;

import android.animation.ValueAnimator;

public class ScaleAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final ScaleEffect owner;

    public ScaleAnimatorListener(ScaleEffect owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Needs a Float animated value, or the cast throws.
        float val = ((Float) animation.getAnimatedValue()).floatValue();
        this.owner.target.setScaleX(val);
        this.owner.target.setScaleY(val);
    }
}
