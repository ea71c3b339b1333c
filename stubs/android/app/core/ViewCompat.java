package app.core;

import android.view.View;
import java.util.concurrent.atomic.AtomicInteger;

/** Stand-in for the hidden parts of androidx.core.view.ViewCompat that app.core pieces name: the package-private AccessibilityViewProperty base (with booleanNullToFalseEquals) and the private next-generated-id counter. */
public final class ViewCompat {
    public static final AtomicInteger a = new AtomicInteger(1);

    public abstract static class ViewPropertyCompat {
        public ViewPropertyCompat(int tagKey, Class type, int minSdk) {
        }

        public abstract Object getValue(View view);

        public boolean booleansEqual(Boolean a, Boolean b) {
            return (a != null && a) == (b != null && b);
        }
    }
}
