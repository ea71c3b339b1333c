package app.core;

import com.fenrazo.anat.ui.profile.aboutyourself.BioFragment;

/** Injects the members of BioFragment; the graph's fragment component implements it. */
public interface BioFragmentInjector {
  void injectBioFragment(BioFragment bioFragment);
}
