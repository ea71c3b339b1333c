/*
 * Callback on the add/edit publication screen that clears its loading error state by hiding the
 * error text and deactivating the spinner container.
 */
package app.core;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenrazo.anat.ui.profile.publications.addedit.AddUpdatePublicationFragment;
import com.fenrazo.practitioner.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PublicationsLoadedCallback extends Lambda<Unit> implements Function1<Integer, Unit> {

  public final AddUpdatePublicationFragment fragment;
  public final List $publicationsList;

  @Override
  public Unit invoke(Integer p1) {
    // Looks views up through the fragment's root view on each call, so the fragment's view must
    // exist when this runs.
    TextView tv_error = (TextView) fragment.getView().findViewById(R.id.tv_error);
    Intrinsics.checkNotNullExpressionValue(tv_error, "tv_error");
    CommonUtilsKt.hide(tv_error);
    // Found as a ConstraintLayout but used only as a ViewGroup; deactivating it clears its
    // activated state.
    ViewGroup layout_spinner = (ConstraintLayout) fragment.getView().findViewById(R.id.layout_spinner);
    Intrinsics.checkNotNullExpressionValue(layout_spinner, "layout_spinner");
    layout_spinner.setActivated(false);
    return Unit.INSTANCE;
  }

  public PublicationsLoadedCallback(AddUpdatePublicationFragment fragment,
      List publicationsList) {
    super(1);
    this.fragment = fragment;
    this.$publicationsList = publicationsList;
  }
}
