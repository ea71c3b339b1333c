/*
 * Zero-argument Kotlin callback that stops the swipe-refresh spinner and asks the
 * issued-prescriptions view model to fetch page 1 again.
 */
package app.core;


import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenrazo.anat.ui.services.prescription.list.IssuedPrescriptionsListFragment;
import com.fenrazo.anat.ui.services.prescription.list.IssuedPrescriptionsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshPrescriptionsAction
    extends Lambda<Unit> implements Function0<Unit> {

  public final SwipeRefreshLayout layout;
  public final IssuedPrescriptionsListFragment fragment;

  public RefreshPrescriptionsAction(
      SwipeRefreshLayout layout,
      IssuedPrescriptionsListFragment fragment
  ) {
    super(0);
    this.layout = layout;
    this.fragment = fragment;
  }

  @Override public Unit invoke() {
    // The spinner is hidden at once; the fetch is only requested here, not awaited.
    layout.setRefreshing(false);
    fragment.getViewModel().fetchPrescriptionsPage(1, null);
    return Unit.INSTANCE;
  }
}
