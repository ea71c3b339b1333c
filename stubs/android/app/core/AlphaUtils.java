package app.core;

import android.util.Property;
import android.view.View;

/** Stand-in for androidx.transition's package-private ViewUtils alpha helpers (transition alpha property and save/clear), used by app.core.FadeTransition. */
public final class AlphaUtils {
    public static final AlphaUtilsImpl IMPL = new AlphaUtilsImpl();

    public static final Property<View, Float> TRANSITION_ALPHA = new Property<View, Float>(Float.class, "translationAlpha") {
        @Override
        public Float get(View view) {
            return getTransitionAlpha(view);
        }

        @Override
        public void set(View view, Float alpha) {
            IMPL.setTransitionAlpha(view, alpha);
        }
    };

    public static float getTransitionAlpha(View view) {
        return view.getTransitionAlpha();
    }
}
