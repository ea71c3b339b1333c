package app.core;

import com.fenrazo.anat.ui.identity.login.LoginFragment;

/** Injects the members of LoginFragment; the graph's fragment component implements it. */
public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
