package app.core;

import com.fenrazo.anat.ui.dashboard.DashboardFragment;

/** Injects the members of DashboardFragment; the graph's fragment component implements it. */
public interface DashboardFragmentInjector {
  void injectDashboardFragment(DashboardFragment dashboardFragment);
}
