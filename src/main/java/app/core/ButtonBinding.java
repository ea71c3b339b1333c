/*
 * View binding for a ConstraintLayout root holding a MaterialButton; the constructor accepts an
 * icon and two text views but keeps only the root and the button.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ButtonBinding implements ViewBinding {

  public final ConstraintLayout root;

  public final MaterialButton button;

  public ButtonBinding(
      ConstraintLayout root,
      MaterialButton button,
      ImageView icon,
      TextView text,
      TextView title) {
    this.root = root;
    this.button = button;
  }

  @Override
  public View getRoot() {
    // The root is what the host attaches to its view hierarchy.
    return root;
  }
}
