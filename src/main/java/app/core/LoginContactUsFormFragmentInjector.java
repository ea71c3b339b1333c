package app.core;

import com.fenrazo.anat.ui.identity.contactus.form.LoginContactUsFormFragment;

/** Injects the members of LoginContactUsFormFragment; the graph's fragment component implements it. */
public interface LoginContactUsFormFragmentInjector {
  void inject(LoginContactUsFormFragment loginContactUsFormFragment);
}
