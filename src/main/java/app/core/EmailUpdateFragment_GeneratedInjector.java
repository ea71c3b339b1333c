package app.core;

import com.fenrazo.anat.ui.profile.email.EmailUpdateFragment;

/** Injects the members of EmailUpdateFragment; the graph's fragment component implements it. */
public interface EmailUpdateFragment_GeneratedInjector {
  void injectEmailUpdateFragment(EmailUpdateFragment emailUpdateFragment);
}
