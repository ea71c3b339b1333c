package app.core;

import com.fenrazo.anat.ui.profile.email.EmailForceUpdateFragment;

/** Injects the members of EmailForceUpdateFragment; the graph's fragment component implements it. */
public interface EmailForceUpdateFragment_GeneratedInjector {
  void injectEmailForceUpdateFragment(EmailForceUpdateFragment emailForceUpdateFragment);
}
