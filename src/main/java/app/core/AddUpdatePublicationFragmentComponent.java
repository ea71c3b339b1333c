package app.core;

import com.fenrazo.anat.ui.profile.publications.addedit.AddUpdatePublicationFragment;

/** Injects the members of AddUpdatePublicationFragment; the graph's fragment component implements it. */
public interface AddUpdatePublicationFragmentComponent {
  void injectAddUpdatePublicationFragment(AddUpdatePublicationFragment addUpdatePublicationFragment);
}
