package app.core;

import com.fenrazo.anat.ui.profile.publications.PublicationsFragment;

/** Injects the members of PublicationsFragment; the graph's fragment component implements it. */
public interface PublicationsFragmentComponent {
  void injectPublicationsFragment(PublicationsFragment publicationsFragment);
}
