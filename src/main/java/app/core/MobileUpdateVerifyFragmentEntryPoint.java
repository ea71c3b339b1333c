package app.core;

import com.fenrazo.anat.ui.profile.mobile.sms.MobileUpdateVerifyFragment;

/** Injects the members of MobileUpdateVerifyFragment; the graph's fragment component implements it. */
public interface MobileUpdateVerifyFragmentEntryPoint {
  void injectMobileUpdateVerifyFragment(MobileUpdateVerifyFragment mobileUpdateVerifyFragment);
}
