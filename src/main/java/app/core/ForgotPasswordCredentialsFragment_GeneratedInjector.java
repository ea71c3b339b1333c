package app.core;

import com.fenrazo.anat.ui.identity.forgotpassword.account.ForgotPasswordCredentialsFragment;

/** Injects the members of ForgotPasswordCredentialsFragment; the graph's fragment component implements it. */
public interface ForgotPasswordCredentialsFragment_GeneratedInjector {
  void injectForgotPasswordCredentialsFragment(ForgotPasswordCredentialsFragment forgotPasswordCredentialsFragment);
}
