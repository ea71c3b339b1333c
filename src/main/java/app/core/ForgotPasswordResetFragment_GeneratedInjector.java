package app.core;

import com.fenrazo.anat.ui.identity.forgotpassword.password.ForgotPasswordResetFragment;

/** Injects the members of ForgotPasswordResetFragment; the graph's fragment component implements it. */
public interface ForgotPasswordResetFragment_GeneratedInjector {
  void injectForgotPasswordResetFragment(ForgotPasswordResetFragment forgotPasswordResetFragment);
}
