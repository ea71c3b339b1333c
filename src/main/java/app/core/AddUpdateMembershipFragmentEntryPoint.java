package app.core;

import com.fenrazo.anat.ui.profile.membership.addedit.AddUpdateMembershipFragment;

/** Injects the members of AddUpdateMembershipFragment; the graph's fragment component implements it. */
public interface AddUpdateMembershipFragmentEntryPoint {
  void injectAddUpdateMembershipFragment(AddUpdateMembershipFragment addUpdateMembershipFragment);
}
