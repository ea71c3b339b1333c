package app.core;

import com.fenrazo.anat.ui.menu.contactus.MainContactUsFragment;

/** Injects the members of MainContactUsFragment; the graph's fragment component implements it. */
public interface MainContactUsFragmentInjector {
  void injectFragment(MainContactUsFragment mainContactUsFragment);
}
