package app.core;

import android.text.TextUtils;

/** Stand-in for play-services-basement's Preconditions.checkNotEmpty (not on the class path). */
public final class Preconditions {
    public static String checkNotEmpty(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }
}
