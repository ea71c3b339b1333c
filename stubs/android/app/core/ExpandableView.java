package app.core;

import android.animation.Animator;
import android.view.View;

/** Stand-in for Material's package-private FloatingActionButtonImpl state that app.core.RotationPreDrawListener and VisibilityAnimatorListener use. */
public class ExpandableView {
    public View rotatedView;
    public float lastRotation;
    public int animState;
    public Animator currentAnimator;
    public AnimatorHost host;

    public void onRotationChanged() {
    }

    public interface VisibilityCallback {
    }
}
