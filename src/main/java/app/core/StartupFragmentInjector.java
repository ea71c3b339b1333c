package app.core;

import com.fenrazo.anat.ui.identity.StartupFragment;

/** Injects the members of StartupFragment; the graph's fragment component implements it. */
public interface StartupFragmentInjector {
  void inject(StartupFragment startupFragment);
}
