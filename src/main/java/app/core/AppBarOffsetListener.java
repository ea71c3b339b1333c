/*
 * Passes each frame of an animation to a shape drawable, using the animator's current value as the
 * drawable's elevation.
 */
package app.core;

import com.google.android.material.shape.MaterialShapeDrawable;
import android.animation.ValueAnimator;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarOffsetListener implements ValueAnimator.AnimatorUpdateListener {

    public final MaterialShapeDrawable callback;

    public AppBarOffsetListener(AppBarLayout appBarLayout, MaterialShapeDrawable callback) {
        this.callback = callback;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Float values, or this cast fails on the first frame.
        Float percentage = (Float) valueAnimator.getAnimatedValue();
        callback.setElevation(percentage);
    }
}
