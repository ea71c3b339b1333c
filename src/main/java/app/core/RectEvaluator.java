/*
 * Interpolates each edge of a Rect linearly between start and end, so fraction 0 gives start and 1
 * gives end. For example, left going from 0 to 100 at 0.25 gives 25; the int cast drops any
 * fractional part.
 */
package app.core;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

public class RectEvaluator implements TypeEvaluator {

    public Object evaluate(float fraction, Object startValue, Object endValue) {
        Rect start = (Rect) startValue;
        Rect end = (Rect) endValue;
        return new Rect(start.left +(int)((end.left -start.left) * fraction),start.top +(int)((end.top -start.top) * fraction),start.right +(int)((end.right -start.right) * fraction),start.bottom +(int)((end.bottom -start.bottom) * fraction));
    }
}
