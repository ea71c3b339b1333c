package app.core;

import com.fenrazo.anat.ui.identity.registration.verification.AccountVerificationFragment;

/** Injects the members of AccountVerificationFragment; the graph's fragment component implements it. */
public interface AccountVerificationEntryPoint {
  void inject(AccountVerificationFragment accountVerificationFragment);
}
