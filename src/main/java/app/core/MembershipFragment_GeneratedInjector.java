package app.core;

import com.fenrazo.anat.ui.profile.membership.MembershipFragment;

/** Injects the members of MembershipFragment; the graph's fragment component implements it. */
public interface MembershipFragment_GeneratedInjector {
  void injectMembershipFragment(MembershipFragment membershipFragment);
}
