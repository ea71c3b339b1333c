package app.core;

import com.fenrazo.anat.ui.services.ServicesFragment;

/**
 * Members injection of ServicesFragment (implemented by ApplicationComponent's FragmentComponentImpl).
 */
public interface ServicesComponent {
    void injectServicesFragment(ServicesFragment fragment);
}
