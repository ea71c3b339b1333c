package app.core;

import com.fenrazo.anat.ui.identity.registration.password.AccountPasswordSetUpFragment;

/** Injects the members of AccountPasswordSetUpFragment; the graph's fragment component implements it. */
public interface AccountPasswordSetUpEntryPoint {
  void inject(AccountPasswordSetUpFragment accountPasswordSetUpFragment);
}
