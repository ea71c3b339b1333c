/*
 * End-icon delegate for a TextInputLayout that, when initialized, clears the end icon's click
 * listener, drawable and content description.
 */
package app.core;

import com.google.android.material.textfield.TextInputLayout;

public class EndIconClearDelegate extends EndIconDelegate {

  public EndIconClearDelegate(TextInputLayout layout) {
    super(layout);
  }

  @Override
  public void initialize() {
    textInputLayout.setEndIconOnClickListener(null);
    textInputLayout.setEndIconDrawable(null);
    textInputLayout.setEndIconContentDescription(null);
  }
}
