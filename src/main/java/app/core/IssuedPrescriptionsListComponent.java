package app.core;

import com.fenrazo.anat.ui.services.prescription.list.IssuedPrescriptionsListFragment;

/** Injects the members of IssuedPrescriptionsListFragment; the graph's fragment component implements it. */
public interface IssuedPrescriptionsListComponent {
  void inject(IssuedPrescriptionsListFragment issuedPrescriptionsListFragment);
}
