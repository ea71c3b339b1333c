/*
 * Transition that animates a TextView's uniform scale between two scenes. Start and end capture
 * both record the view's horizontal scale under one key. createAnimator turns a change in that
 * value into a ValueAnimator that writes each frame to both the X and Y scale, so the vertical
 * scale follows the horizontal one.
 */
package app.core;

import androidx.transition.TransitionValues;
import androidx.transition.Transition;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Map;

public class TextScaleTransition extends Transition {

  private static final String PROPNAME_SCALE = "android:textscale:scale";

  public final void captureValues(TransitionValues transitionValues) {
    // Non-text views get no entry in the values map.
    if (!(transitionValues.view instanceof TextView)) {
      return;
    }
    TextView view = (TextView) transitionValues.view;
    transitionValues.values.put(PROPNAME_SCALE, view.getScaleX());
  }

  @Override
  public void captureStartValues(TransitionValues transitionValues) {
    captureValues(transitionValues);
  }

  @Override
  public void captureEndValues(TransitionValues transitionValues) {
    captureValues(transitionValues);
  }

  @Override
  public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
    // No animator is created when either side is missing, as for a view that appears or
    // disappears, or when either view is not a TextView.
    if (startValues == null || endValues == null ||
        !(startValues.view instanceof TextView) ||
        !(endValues.view instanceof TextView)) {
      return null;
    }
    final TextView view = (TextView) endValues.view;
    Map<String, Object> startVals = startValues.values;
    Map<String, Object> endVals = endValues.values;
    // A missing entry defaults to 1.0, so an uncaptured side counts as unscaled.
    float startScale = startVals.get(PROPNAME_SCALE) != null
        ? (float) startVals.get(PROPNAME_SCALE) : 1.0f;
    float endScale = endVals.get(PROPNAME_SCALE) != null
        ? (float) endVals.get(PROPNAME_SCALE) : 1.0f;
    // Equal scales, such as 1.0 and 1.0, need no animation, so null is returned.
    if (startScale == endScale) {
      return null;
    }
    ValueAnimator animator = ValueAnimator.ofFloat(startScale, endScale);
    
    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        // Only scaleX was captured, but both axes receive the animated value.
        view.setScaleX(value);
        view.setScaleY(value);
      }

    });
    return animator;
  }
}
