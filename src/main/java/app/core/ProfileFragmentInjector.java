package app.core;

import com.fenrazo.anat.ui.profile.ProfileFragment;

/** Injects the members of ProfileFragment; the graph's fragment component implements it. */
public interface ProfileFragmentInjector {
  void injectFragment(ProfileFragment profileFragment);
}
