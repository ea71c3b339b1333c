package app.core;

import android.view.View;

/** Stand-in for an unidentified Material animation holder whose target view app.core.ScaleAnimatorListener scales. */
public class ScaleEffect {
    public View target;
}
