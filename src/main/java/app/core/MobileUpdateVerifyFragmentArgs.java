/*
 * Reads the required mobile argument of a navigation bundle into the mobileNumber field and
 * refuses bundles that lack the key.
 */
package app.core;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Navigation argument "mobile" of its screen.
 */
public final class MobileUpdateVerifyFragmentArgs implements NavArgs {
    public final String mobileNumber;

    public MobileUpdateVerifyFragmentArgs(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public static MobileUpdateVerifyFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(MobileUpdateVerifyFragmentArgs.class.getClassLoader());
        // Only a missing key throws. A key that is present with a null value passes and yields a
        // null mobileNumber.
        if (!bundle.containsKey("mobile")) {
            throw new IllegalArgumentException("Required argument \"mobile\" is missing and does not have an android:defaultValue");
        }
        return new MobileUpdateVerifyFragmentArgs(bundle.getString("mobile"));
    }
}
