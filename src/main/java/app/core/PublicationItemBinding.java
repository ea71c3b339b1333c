/*
 * Data binding base for a publication list row. A subclass receives the inflated root plus seven
 * child views, and the row state lives in the public mPublication and mViewModel fields.
 */
package app.core;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.fenrazo.anat.domain.practitioner.model.Publication;
import com.fenrazo.anat.ui.profile.publications.PublicationsViewModel;

/**
 * Abstract binding for one publication row. It exposes the delete and edit buttons, the share image
 * button and four text views. Subclasses supply the two setters that feed the layout.
 */
public abstract class PublicationItemBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE = 0;

  public final AppCompatButton deleteButton;

  public final AppCompatButton editButton;

  public final ImageButton shareButton;

  public final TextView dateText;

  public final TextView linkText;

  public final TextView titleText;

  public final TextView typeText;

  public Publication mPublication;

  public PublicationsViewModel mViewModel;

  /**
   * The first three arguments go straight to ViewDataBinding. _localFieldCount is the number of
   * observable local fields the binding tracks.
   */
  public PublicationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton deleteButton, AppCompatButton editButton, ImageButton shareButton, TextView dateText,
      TextView linkText, TextView titleText, TextView typeText) {
    // The superclass must be initialized before the view references are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.shareButton = shareButton;
    this.dateText = dateText;
    this.linkText = linkText;
    this.titleText = titleText;
    this.typeText = typeText;
  }

  /**
   * Only declared here. The implementation decides how the publication reaches the layout.
   */
  public abstract void setPublication(Publication publication);

  /**
   * Only declared here. The implementation decides how the view model reaches the layout.
   */
  public abstract void setViewModel(PublicationsViewModel viewModel);
}
