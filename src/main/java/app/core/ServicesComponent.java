package app.core;

import com.fenrazo.anat.ui.services.ServicesFragment;

/** Injects the members of ServicesFragment; the graph's fragment component implements it. */
public interface ServicesComponent {
  void injectServicesFragment(ServicesFragment servicesFragment);
}
