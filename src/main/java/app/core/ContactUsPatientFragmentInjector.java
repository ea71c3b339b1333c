package app.core;

import com.fenrazo.anat.ui.identity.contactus.patient.ContactUsPatientFragment;

/** Injects the members of ContactUsPatientFragment; the graph's fragment component implements it. */
public interface ContactUsPatientFragmentInjector {
  void bindContactUsPatientFragment(ContactUsPatientFragment contactUsPatientFragment);
}
