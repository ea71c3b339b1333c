package app.core;

import com.fenrazo.anat.ui.services.prescription.list.IssuedPrescriptionsListFragment;

/**
 * Members injection of IssuedPrescriptionsListFragment (implemented by ApplicationComponent's FragmentComponentImpl).
 */
public interface IssuedPrescriptionsListComponent {
    void injectIssuedPrescriptionsListFragment(IssuedPrescriptionsListFragment fragment);
}
