/*
 * Holds direct references to the views of a button row: the root constraint layout, a material
 * button and a title text.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ButtonRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView titleText;

  public ButtonRowBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton button,
      @NonNull ImageView buttonIcon, @NonNull TextView titleText) {
    this.root = root;
    this.button = button;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The constraint layout passed to the constructor is what callers receive as the row's root.
    return root;
  }
}
