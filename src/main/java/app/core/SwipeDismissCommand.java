/*
 * Accessibility action that dismisses a view through a SwipeDismissBehavior. When behavior.B(view)
 * is true, it moves the view one full width sideways, makes it fully transparent and returns true.
 * Otherwise it returns false and leaves the view alone.
 */
package app.core;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.concurrent.atomic.AtomicInteger;

public class SwipeDismissCommand implements AccessibilityCommand {
  public final SwipeDismissBehavior behavior;

  public SwipeDismissCommand(SwipeDismissBehavior behavior) {
    this.behavior = behavior;
  }

  @Override
  public boolean a(View view, CommandArguments arguments) {
    if (behavior.B(view)) {
      AtomicInteger nextGeneratedId = ViewCompat.a;
      boolean isRtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
      int swipeDirection = behavior.c;
      // Direction 0 under RTL or 1 under LTR moves the view left; any other case moves it right.
      // For example, a 300-pixel-wide LTR view with direction 1 is offset by -300.
      boolean dismissToLeft = (swipeDirection == 0 && isRtl)
          || (swipeDirection == 1 && !isRtl);
      int distance = view.getWidth();
      if (dismissToLeft) {
        distance = -distance;
      }
      view.offsetLeftAndRight(distance);
      view.setAlpha(0.0f);
      behavior.getClass();
      return true;
    }
    return false;
  }
}
