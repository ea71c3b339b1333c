package app.core;

import com.fenrazo.anat.ui.profile.mobile.updatemobile.MobileUpdateFragment;

/** Injects the members of MobileUpdateFragment; the graph's fragment component implements it. */
public interface MobileUpdateFragmentInjector {
  void injectFragment(MobileUpdateFragment mobileUpdateFragment);
}
