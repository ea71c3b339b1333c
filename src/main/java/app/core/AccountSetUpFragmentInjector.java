package app.core;

import com.fenrazo.anat.ui.identity.registration.account.AccountSetUpFragment;

/** Injects the members of AccountSetUpFragment; the graph's fragment component implements it. */
public interface AccountSetUpFragmentInjector {
  void injectAccountSetUpFragment(AccountSetUpFragment accountSetUpFragment);
}
