package app.core;

import com.fenrazo.anat.ui.identity.contactus.practitioner.ContactUsPractitionerFragment;

/** Injects the members of ContactUsPractitionerFragment; the graph's fragment component implements it. */
public interface ContactUsPractitionerFragmentInjector {
  void bindContactUsPractitionerFragment(ContactUsPractitionerFragment contactUsPractitionerFragment);
}
