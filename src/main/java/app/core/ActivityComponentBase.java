package app.core;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import com.fenrazo.anat.ui.identity.AuthenticationActivity;
import com.fenrazo.anat.ui.main.MainActivity;
import com.fenrazo.anat.ui.menu.MenuActivity;
import com.fenrazo.anat.ui.profile.ProfileActivity;
import com.fenrazo.anat.ui.startup.SplashActivity;

/**
 * Base of the graph's activity component (ApplicationComponent's ActivityComponentImpl): the Hilt_* base of
 * each activity calls its inject method on the component it gets from its component manager.
 */
public abstract class ActivityComponentBase implements ActivityComponent, GeneratedComponent,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint, DefaultViewModelFactories.ActivityEntryPoint {
  /** The factory of the activity's default view-model factories. */
  public abstract DefaultViewModelFactories.InternalFactoryFactory getInternalFactories();

  /** A new builder of one fragment's component. */
  public abstract FragmentComponentBuilder newFragmentComponentBuilder();

  @Override
  public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return getInternalFactories();
  }

  @Override
  public final FragmentComponentBuilder fragmentComponentBuilder() {
    return newFragmentComponentBuilder();
  }

  public abstract void injectAuthenticationActivity(AuthenticationActivity authenticationActivity);

  public abstract void injectMainActivity(MainActivity mainActivity);

  public abstract void injectMenuActivity(MenuActivity menuActivity);

  public abstract void injectProfileActivity(ProfileActivity profileActivity);

  public abstract void injectSplashActivity(SplashActivity splashActivity);
}
