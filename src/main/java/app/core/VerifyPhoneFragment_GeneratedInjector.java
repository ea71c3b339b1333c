package app.core;

import com.fenrazo.anat.ui.identity.login.VerifyPhoneFragment;

/** Injects the members of VerifyPhoneFragment; the graph's fragment component implements it. */
public interface VerifyPhoneFragment_GeneratedInjector {
  void injectVerifyPhoneFragment(VerifyPhoneFragment verifyPhoneFragment);
}
