package app.core;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** Stand-in for Material's FloatingActionButton internal hide callback that app.core.VisibilityAnimatorListener unpacks. */
public class HideCallback implements ExpandableView.VisibilityCallback {
    public FloatingActionButton.OnVisibilityChangedListener listener;
    public FloatingActionButton target;
}
