package app.core;

import com.fenrazo.anat.ui.services.prescription.license.LicenseExpirationFragment;

/** Injects the members of LicenseExpirationFragment; the graph's fragment component implements it. */
public interface LicenseExpirationGeneratedInjector {
  void injectInto(LicenseExpirationFragment licenseExpirationFragment);
}
