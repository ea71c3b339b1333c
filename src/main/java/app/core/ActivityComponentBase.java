package app.core;

import com.fenrazo.anat.ui.identity.AuthenticationActivity;
import com.fenrazo.anat.ui.main.MainActivity;
import com.fenrazo.anat.ui.menu.MenuActivity;
import com.fenrazo.anat.ui.profile.ProfileActivity;
import com.fenrazo.anat.ui.startup.SplashActivity;

/**
 * Base of the graph's activity component (ApplicationComponent's ActivityComponentImpl): the Hilt_* base of
 * each activity calls its inject method on the component it gets from its component manager.
 */
public abstract class ActivityComponentBase {
  public abstract void injectAuthenticationActivity(AuthenticationActivity authenticationActivity);

  public abstract void injectMainActivity(MainActivity mainActivity);

  public abstract void injectMenuActivity(MenuActivity menuActivity);

  public abstract void injectProfileActivity(ProfileActivity profileActivity);

  public abstract void injectSplashActivity(SplashActivity splashActivity);
}
