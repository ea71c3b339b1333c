/*
 * Callback contract through which a MembershipFragment is handed over for binding.
 */
package app.core;

import com.fenrazo.anat.ui.profile.membership.MembershipFragment;

public interface MembershipFragmentListener {
    void bindMembership(MembershipFragment fragment);
}
