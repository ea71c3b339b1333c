/*
 * Carries the add/update membership screen's optional membership, read back from its navigation
 * Bundle by fromBundle.
 */
package app.core;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import com.fenrazo.anat.domain.practitioner.model.Membership;

/**
 * Navigation argument "membership" of its screen, null when not given.
 */
public final class AddUpdateMembershipFragmentArgs implements NavArgs {
    public final Membership membership;

    public AddUpdateMembershipFragmentArgs(Membership membership) {
        this.membership = membership;
    }

    public static AddUpdateMembershipFragmentArgs fromBundle(Bundle bundle) {
        // Setting the class loader first lets the bundle unparcel the Membership class; a missing
        // "membership" key yields null.
        bundle.setClassLoader(AddUpdateMembershipFragmentArgs.class.getClassLoader());
        return new AddUpdateMembershipFragmentArgs((Membership) bundle.getParcelable("membership"));
    }
}
