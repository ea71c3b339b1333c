/*
 * Reads the optional mobile argument from a navigation bundle into an immutable holder.
 */
package app.core;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Navigation argument "mobile" of its screen, null when not given.
 */
public final class MobileUpdateFragmentArgs implements NavArgs {
    public final String mobile;

    public MobileUpdateFragmentArgs(String mobile) {
        this.mobile = mobile;
    }

    public static MobileUpdateFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(MobileUpdateFragmentArgs.class.getClassLoader());
        // getString returns null for a missing key, so an absent mobile raises no error.
        return new MobileUpdateFragmentArgs(bundle.getString("mobile"));
    }
}
