package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file, shared by the local sources (tokens, login status, saved
 * practitioner information) and the AccessTokenInterceptor.
 */
public final class PreferenceStore {
    private final SharedPreferences preferences;

    public PreferenceStore(Context context) {
        this.preferences = context.getSharedPreferences("practitioner_preferences", Context.MODE_PRIVATE);
    }

    public final SharedPreferences getPreferences() {
        return this.preferences;
    }
}
