package app.core;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Navigation argument "bio" of its screen, null when not given.
 */
public final class BioFragmentArgs implements NavArgs {
    public final String bio;

    public BioFragmentArgs(String bio) {
        this.bio = bio;
    }

    public static BioFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(BioFragmentArgs.class.getClassLoader());
        return new BioFragmentArgs(bundle.getString("bio"));
    }
}
