/*
 * Text view with a rounded-rectangle background whose four corner radii come from XML, mirrored
 * between start and end when the locale is right-to-left; setStatusColor repaints that background
 * in a new color while keeping the stored radii.
 */
package com.fenrazo.anat.ui.widget.dots;

import com.fenrazo.practitioner.R;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.core.CommonUtilsKt;

public final class StatusCornerView extends androidx.appcompat.widget.AppCompatTextView {

  public float cornerRadiusTopEnd;
  public float cornerRadiusTopStart;
  public float cornerRadiusBottomEnd;
  public float cornerRadiusBottomStart;

  public StatusCornerView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs, 0);

    if (attrs != null) {
      var typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.StatusCornerView, 0, 0);
      try {
        // The same attribute index fills the mirrored field, e.g. index 3 sets cornerRadiusTopEnd
        // under RTL but cornerRadiusTopStart under LTR; a missing attribute gives radius 0.
        if (CommonUtilsKt.isRtlLocale()) {
          // RTL text direction
          cornerRadiusTopEnd = typedArray.getDimensionPixelSize(3, 0);
          cornerRadiusTopStart = typedArray.getDimensionPixelSize(2, 0);
          cornerRadiusBottomStart = typedArray.getDimensionPixelSize(0, 0);
          cornerRadiusBottomEnd = typedArray.getDimensionPixelSize(1, 0);
        } else {
          // LTR text direction
          cornerRadiusTopStart = typedArray.getDimensionPixelSize(3, 0);
          cornerRadiusTopEnd = typedArray.getDimensionPixelSize(2, 0);
          cornerRadiusBottomEnd = typedArray.getDimensionPixelSize(0, 0);
          cornerRadiusBottomStart = typedArray.getDimensionPixelSize(1, 0);
        }

        // The default of 0 is a fully transparent ARGB color.
        var backgroundColor = typedArray.getColor(4, 0);
        setBackground(
            CommonUtilsKt.roundedRectDrawable(backgroundColor,
                cornerRadiusTopStart, cornerRadiusTopEnd, cornerRadiusBottomEnd, cornerRadiusBottomStart, 0, 0)
        );
      } finally {
        typedArray.recycle();
      }
    }
  }

  /**
   * Expects a color resource id, resolved through the context; without XML attributes all four
   * radii are still 0, so the background has square corners.
   */
  public void setStatusColor(@ColorRes int color) {
    setBackground(
        CommonUtilsKt.roundedRectDrawable(getContext().getColor(color),
            cornerRadiusTopStart, cornerRadiusTopEnd, cornerRadiusBottomEnd, cornerRadiusBottomStart, 0, 0)
    );
  }
}
