package app.core;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenrazo.anat.ui.profile.publications.addedit.AddUpdatePublicationFragment;
import com.fenrazo.practitioner.R;

import java.util.List;

/**
 * Callback of arity one, run once publications load. Each call hides the error text and clears the
 * spinner layout's activated state.
 */
public final class PublicationsLoadedCallback extends Lambda implements Function1<Integer, Unit> {

  public final AddUpdatePublicationFragment fragment;
  public final List $publicationsList;

  @Override
  public Unit invoke(Integer p1) {
    TextView tv_error = (TextView) fragment._$_findCachedViewById(R.id.tv_error);
    Intrinsics.d(tv_error, "tv_error");
    ViewExtensions.INSTANCE.hide(tv_error);
    ViewGroup layout_spinner = (ConstraintLayout) fragment._$_findCachedViewById(R.id.layout_spinner);
    Intrinsics.d(layout_spinner, "layout_spinner");
    // This changes only the activated state. The layout itself stays visible.
    layout_spinner.setActivated(false);
    return Unit.a;
  }

  public PublicationsLoadedCallback(AddUpdatePublicationFragment fragment,
      List publicationsList) {
    super(1);
    this.fragment = fragment;
    this.$publicationsList = publicationsList;
  }
}
