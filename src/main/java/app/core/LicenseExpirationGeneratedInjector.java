package app.core;

import com.fenrazo.anat.ui.services.prescription.license.LicenseExpirationFragment;

/**
 * Members injection of LicenseExpirationFragment (implemented by ApplicationComponent's FragmentComponentImpl).
 */
public interface LicenseExpirationGeneratedInjector {
    void injectLicenseExpirationFragment(LicenseExpirationFragment fragment);
}
