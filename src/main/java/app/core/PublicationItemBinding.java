package app.core;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.fenrazo.anat.domain.practitioner.model.Publication;
import com.fenrazo.anat.ui.profile.publications.PublicationsViewModel;

/**
 * Abstract binding for one publication row. It exposes two buttons, an image button and four text
 * views. Subclasses supply the two setters that feed the layout.
 */
public abstract class PublicationItemBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE = 0;

  public final AppCompatButton button1;

  public final AppCompatButton button2;

  public final ImageButton imageButton;

  public final TextView textView1;

  public final TextView textView2;

  public final TextView textView3;

  public final TextView textView4;

  public Publication publication;

  public PublicationsViewModel viewModel;

  public PublicationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton button1, AppCompatButton button2, ImageButton imageButton, TextView textView1,
      TextView textView2, TextView textView3, TextView textView4) {
    // The local field count goes straight to ViewDataBinding, before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.button1 = button1;
    this.button2 = button2;
    this.imageButton = imageButton;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  /**
   * The publication and view model are only stored through these setters, so the row changes only
   * when they are called.
   */
  public abstract void setPublication(Publication publication);

  public abstract void setViewModel(PublicationsViewModel viewModel);
}
