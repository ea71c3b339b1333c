package app.core;

import com.fenrazo.anat.ui.menu.about.AboutFragment;

/** Injects the members of AboutFragment; the graph's fragment component implements it. */
public interface AboutFragmentInjector {
  void injectFragment(AboutFragment aboutFragment);
}
