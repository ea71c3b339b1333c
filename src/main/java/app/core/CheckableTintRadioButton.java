/*
 * A radio button that takes its button tint either from a buttonTint attribute or, when
 * useMaterialThemeColors is set, from a tint list built out of the current theme's colours. The
 * constructor reads both attributes through a Material theme overlay. setUseMaterialThemeColors
 * applies or clears the theme tint, and onAttachedToWindow applies it late if the flag is on and
 * no tint is set yet.
 */
package app.core;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.fenrazo.practitioner.R;

/**
 * An extension of AppCompatRadioButton that can tint its button with Material theme colors,
 * see {@link #setUseMaterialThemeColors(boolean)}.
 */
public class CheckableTintRadioButton extends AppCompatRadioButton {

  /**
   * ColorStateList picks the first row whose states match, so this row order must line up with the
   * colour indices in getMaterialThemeColorsTintList.
   */
  public static final int[][] STATE_LISTS =
      new int[][] {
          {android.R.attr.state_enabled, android.R.attr.state_checked},
          {android.R.attr.state_enabled, -android.R.attr.state_checked},
          {-android.R.attr.state_enabled, android.R.attr.state_checked},
          {-android.R.attr.state_enabled, -android.R.attr.state_checked}
      };

  /**
   * Built once on first use and then reused, so a theme change after that point is not reflected.
   */
  public ColorStateList tintList;

  public boolean useMaterialThemeColors;

  public CheckableTintRadioButton(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(MaterialThemeOverlay.wrap(context, attrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attrs, R.attr.radioButtonStyle);
    Context baseStyledContext = getContext();

    TypedArray a =
        ThemeEnforcement.obtainStyledAttributes(
            baseStyledContext,
            attrs,
            R.styleable.MaterialRadioButton,
            R.attr.radioButtonStyle,
            R.style.Widget_MaterialComponents_CompoundButton_RadioButton);

    if (a.hasValue(R.styleable.MaterialRadioButton_buttonTint)) {
      setButtonTintList(MaterialResources.getColorStateList(baseStyledContext, a, R.styleable.MaterialRadioButton_buttonTint));
    }

    useMaterialThemeColors = a.getBoolean(R.styleable.MaterialRadioButton_useMaterialThemeColors, false);

    a.recycle();
  }

  private ColorStateList getMaterialThemeColorsTintList() {
    if (tintList == null) {
      int colorControlActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);
      int colorOnSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);
      int colorSurface = MaterialColors.getColor(this, R.attr.colorSurface);
      int[] colors = new int[STATE_LISTS.length];
      // Enabled and checked lays the activated colour fully over the surface; enabled and
      // unchecked layers on-surface at 0.54; both disabled rows use on-surface at 0.38.
      colors[0] = MaterialColors.layer(colorSurface, colorControlActivated, 1f);
      colors[1] = MaterialColors.layer(colorSurface, colorOnSurface, 0.54f);
      colors[2] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
      colors[3] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
      tintList = new ColorStateList(STATE_LISTS, colors);
    }
    return tintList;
  }

  public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
    this.useMaterialThemeColors = useMaterialThemeColors;
    if (useMaterialThemeColors) {
      setButtonTintList(getMaterialThemeColorsTintList());
    } else {
      // Passing false clears any tint, including one that came from the buttonTint attribute.
      setButtonTintList(null);
    }
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // A tint that is already present, such as one from buttonTint, wins over the theme colours
    // here.
    if (useMaterialThemeColors && getButtonTintList() == null) {
      setUseMaterialThemeColors(true);
    }
  }
}
