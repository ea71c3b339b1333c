/*
 * Image view that draws its drawable cropped into a circle, with an optional border ring, a fill
 * color behind the image and a bottom quarter arc as an outer border. Every image setter turns the
 * drawable into imageBitmap, and updateShader then derives the square imageBounds from size and
 * padding, the inner circleBounds, the paints and a center-crop matrix for a BitmapShader; onDraw
 * only paints from that cached state. Setters that change geometry rebuild it through
 * updateShader, while color-only setters just update a paint and invalidate. Enabling
 * disableCircularTransformation drops the bitmap and falls back to plain ImageView drawing, touch
 * handling and background outline.
 */
package com.fenrazo.anat.ui.widget.image;

import com.fenrazo.practitioner.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;
import app.core.Logger;

public class CircleImageView extends AppCompatImageView {
  public static final ScaleType DEFAULT_SCALE_TYPE = ScaleType.CENTER_CROP;
  public static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

  /**
   * Area the image fills; equals imageBounds, or is inset by borderWidth - 1 on each side when the
   * border must not overlay the image.
   */
  public final RectF circleBounds = new RectF();
  /**
   * Largest centered square inside the padding; the border circle, touch test and outline are
   * taken from it.
   */
  public final RectF imageBounds = new RectF();
  public final Matrix imageMatrix = new Matrix();
  public final Paint imagePaint = new Paint();
  public final Paint borderPaint = new Paint();
  public final Paint outerBorderPaint = new Paint();
  public final Paint circleBackgroundPaint = new Paint();

  public Bitmap imageBitmap;
  public BitmapShader imageShader;

  public int bitmapWidth;
  public int bitmapHeight;

  public int borderColor = Color.BLACK;
  public int outerBorderColor = Color.BLACK;
  public int borderWidth = 0;
  public int outerBorderWidth = 0;
  public int circleBackgroundColor = Color.TRANSPARENT;

  public float circleRadius;
  public float imageRadius;

  public ColorFilter customColorFilter;

  public boolean borderOverlay;
  /**
   * Has no initializer, so it is still false while the superclass constructor runs and may call
   * overridden setters; updateShader then only sets pendingSetup.
   */
  public boolean initialized;
  public boolean pendingSetup;
  public boolean disableCircularTransformation;

  public CircleImageView(final Context context, final AttributeSet attrs) {
    super(context, attrs, 0);

    final TypedArray attributeArray = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, 0, 0);

    borderWidth = attributeArray.getDimensionPixelSize(4, 0);
    outerBorderWidth =
        attributeArray.getDimensionPixelSize(1, 0);

    borderColor = attributeArray.getColor(2, Color.BLACK);
    outerBorderColor =
        attributeArray.getColor(0, Color.BLACK);

    borderOverlay = attributeArray.getBoolean(3, false);
    circleBackgroundColor =
        attributeArray.getColor(5, Color.TRANSPARENT);

    attributeArray.recycle();

    // Goes to the superclass directly because this class's setScaleType override only validates
    // and never stores the value.
    super.setScaleType(DEFAULT_SCALE_TYPE);

    initialized = true;
    
    setOutlineProvider(new CircleOutlineProvider());

    // Replays an update requested during superclass construction; the view has no size yet, so
    // updateShader returns at the size check and the real setup waits for onSizeChanged.
    if (pendingSetup) {
      updateShader();
      pendingSetup = false;
    }
  }
  
  public final void updateBitmap() {
    // A null bitmap makes onDraw fall back to ImageView drawing.
    if (disableCircularTransformation) {
      imageBitmap = null;
    } else {
      imageBitmap = getBitmapFromDrawable(getDrawable());
    }
    
    updateShader();
  }

  private Bitmap getBitmapFromDrawable(Drawable drawable) {
    if (drawable == null) {
      return null;
    }

    if (drawable instanceof BitmapDrawable) {
      return ((BitmapDrawable) drawable).getBitmap();
    }

    try {
      Bitmap bitmap;
      // ColorDrawable reports no intrinsic size, so a 2x2 bitmap is enough to hold a uniform
      // color.
      if (drawable instanceof ColorDrawable) {
        bitmap = Bitmap.createBitmap(2, 2, BITMAP_CONFIG);
      } else {
        // A drawable reporting -1 for intrinsic width or height makes createBitmap throw; the
        // catch logs it and returns null, so nothing is drawn.
        bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), BITMAP_CONFIG);
      }

      Canvas canvas = new Canvas(bitmap);
      drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
      drawable.draw(canvas);
      return bitmap;
    } catch (Exception e) {
      Logger.logException(e);
      return null;
    }
  }

  public final void updateShader() {
    if (!initialized) {
      pendingSetup = true;
      return;
    }

    // Returns only when both sides are 0; onSizeChanged calls again once the view has a size.
    if (getWidth() == 0 && getHeight() == 0) {
      return;
    }

    // Still invalidates so a cleared image disappears from the screen.
    if (imageBitmap == null) {
      invalidate();
      return;
    }

    imageShader = new BitmapShader(imageBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

    imagePaint.setAntiAlias(true);
    imagePaint.setDither(true);
    imagePaint.setFilterBitmap(true);
    imagePaint.setShader(imageShader);

    borderPaint.setStyle(Paint.Style.STROKE);
    borderPaint.setAntiAlias(true);
    borderPaint.setColor(borderColor);
    borderPaint.setStrokeWidth(borderWidth);

    outerBorderPaint.setStyle(Paint.Style.STROKE);
    outerBorderPaint.setAntiAlias(true);
    outerBorderPaint.setColor(outerBorderColor);
    outerBorderPaint.setStrokeWidth(outerBorderWidth);

    circleBackgroundPaint.setStyle(Paint.Style.FILL);
    circleBackgroundPaint.setAntiAlias(true);
    circleBackgroundPaint.setColor(circleBackgroundColor);

    bitmapHeight = imageBitmap.getHeight();
    bitmapWidth = imageBitmap.getWidth();

    imageBounds.set(calculateFullBounds());
    // Example: a 120x100 view without padding gives imageBounds (10,0,110,100); with borderWidth 4
    // the radius is (100 - 4) / 2 = 48, so the 4 px stroke spans radii 46 to 50 and stays inside
    // the square.
    imageRadius = Math.min((imageBounds.height() - borderWidth) / 2.0f, (imageBounds.width() - borderWidth) / 2.0f);

    circleBounds.set(imageBounds);

    if (!borderOverlay && borderWidth > 0) {
      // Continuing the example, an inset of 3 gives circleBounds (13,3,107,97) and circleRadius
      // 47, one pixel past the stroke's inner edge at 46, so no gap shows between image and
      // border.
      circleBounds.inset(borderWidth - 1.0f, borderWidth - 1.0f);
    }

    circleRadius = Math.min(circleBounds.height() / 2.0f, circleBounds.width() / 2.0f);

    if (imagePaint != null) {
      imagePaint.setColorFilter(customColorFilter);
    }

    float dx = 0;
    float dy = 0;
    float scale;

    // Resets to identity before the scale and translation are applied.
    imageMatrix.set(null);

    // Cross-multiplied aspect comparison: the bitmap is scaled so its relatively shorter side
    // fills the bounds and the other side is centered. Example: a 200x100 bitmap in 94x94 bounds
    // takes scale 0.94 and dx = (94 - 188) / 2 = -47.
    if ((bitmapWidth * circleBounds.height()) > (circleBounds.width() * bitmapHeight)) {
      // scale according to bitmap height and circle height.
      scale = circleBounds.height() / (float) bitmapHeight;
      dx = (circleBounds.width() - bitmapWidth * scale) * 0.5f;
    } else {
      // scale according to bitmap width and circle width.
      scale = circleBounds.width() / (float) bitmapWidth;
      dy = (circleBounds.height() - bitmapHeight * scale) * 0.5f;
    }

    imageMatrix.setScale(scale, scale);
    // The + 0.5 and int cast truncate toward zero, so dx -47 becomes (int) -46.5 = -46 before
    // circleBounds.left is added.
    imageMatrix.postTranslate(
        (int) (dx + 0.5f) + circleBounds.left,
        (int) (dy + 0.5f) + circleBounds.top
    );

    imageShader.setLocalMatrix(imageMatrix);

    invalidate();
  }

  // Largest square that fits inside the padding, centered in the view
  private RectF calculateFullBounds() {
    int availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
    int availableHeight = getHeight() - getPaddingTop() - getPaddingBottom();

    int sideLength = Math.min(availableWidth, availableHeight);

    float left = (availableWidth - sideLength) / 2.0f + getPaddingLeft();
    float top = (availableHeight - sideLength) / 2.0f + getPaddingTop();

    return new RectF(left, top, left + sideLength, top + sideLength);
  }

  public int getBorderColor() {
    return borderColor;
  }

  public int getBorderWidth() {
    return borderWidth;
  }

  public int getCircleBackgroundColor() {
    return circleBackgroundColor;
  }

  /**
   * Returns the filter stored by this class's setColorFilter, not one held by ImageView.
   */
  @Override
  public ColorFilter getColorFilter() {
    return customColorFilter;
  }

  @Override
  public ScaleType getScaleType() {
    return DEFAULT_SCALE_TYPE;
  }

  @Override
  public void onDraw(final Canvas canvas) {
    // Uses plain ImageView drawing of the stored drawable.
    if (disableCircularTransformation) {
      super.onDraw(canvas);
      return;
    }

    // With no bitmap, not even the background circle is drawn.
    if (imageBitmap == null) {
      return;
    }

    if (circleBackgroundColor != Color.TRANSPARENT) {
      canvas.drawCircle(circleBounds.centerX(), circleBounds.centerY(), circleRadius, circleBackgroundPaint);
    }

    canvas.drawCircle(circleBounds.centerX(), circleBounds.centerY(), circleRadius, imagePaint);

    if (borderWidth > 0) {
      // Centered on imageBounds with imageRadius, so the stroke keeps its place whether or not
      // borderOverlay shrinks circleBounds.
      canvas.drawCircle(imageBounds.centerX(), imageBounds.centerY(), imageRadius, borderPaint);
    }

    if (outerBorderWidth > 0) {
      // Insetting by half the stroke keeps it inside imageBounds; Canvas angles run clockwise from
      // 3 o'clock, so 45 to 135 degrees is the bottom quarter.
      final float halfOuterBorderWidth = outerBorderWidth / 2.0f;
      
      canvas.drawArc(
          imageBounds.left + halfOuterBorderWidth,
          imageBounds.top + halfOuterBorderWidth,
          imageBounds.right - halfOuterBorderWidth,
          imageBounds.bottom - halfOuterBorderWidth,
          45f,
          90f,
          false,
          outerBorderPaint
      );
    }
  }

  @Override
  public void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // Usually the first point at which the view has a size, so the shader setup deferred from
    // construction happens here.
    updateShader();
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public boolean onTouchEvent(final MotionEvent event) {
    if (disableCircularTransformation) {
      return super.onTouchEvent(event);
    }

    float eventX = event.getX();
    float eventY = event.getY();
    boolean isInCircle = false;

    // Before the first shader setup imageBounds is empty and every touch is accepted.
    if (imageBounds.isEmpty()) {
      isInCircle = true;
    } else {
      // Example: center (60,50), radius 48, touch at (100,90): 40*40 + 40*40 = 3200 > 2304, so the
      // touch is rejected.
      if (Math.pow(eventX - imageBounds.centerX(), 2) + Math.pow(eventY - imageBounds.centerY(), 2) <=
          Math.pow(imageRadius, 2)) {
        isInCircle = true;
      }
    }

    if (isInCircle) {
      return super.onTouchEvent(event);
    } else {
      // Returning false leaves the event for views beneath this one.
      return false;
    }
  }

  @Override
  public void setAdjustViewBounds(final boolean adjustViewBounds) {
    // false is accepted but not passed on to the superclass.
    if (adjustViewBounds) {
      throw new IllegalArgumentException("adjustViewBounds not supported.");
    }
  }


  public void setBorderColor(final int borderColor) {
    if (borderColor == this.borderColor) {
      return;
    }

    this.borderColor = borderColor;
    // Only the paint changes; the geometry stays valid, so no shader rebuild is needed.
    borderPaint.setColor(this.borderColor);
    invalidate();
  }

  public void setBorderOverlay(final boolean borderOverlay) {
    if (borderOverlay == this.borderOverlay) {
      return;
    }

    this.borderOverlay = borderOverlay;
    // Changes the inset of circleBounds, so the shader and matrix are rebuilt.
    updateShader();
  }


  public void setBorderWidth(int borderWidth) {
    if (borderWidth == this.borderWidth) {
      return;
    }

    this.borderWidth = borderWidth;
    updateShader();
  }

  public void setCircleBackgroundColor(final int circleBackgroundColor) {
    if (circleBackgroundColor == this.circleBackgroundColor) {
      return;
    }

    this.circleBackgroundColor = circleBackgroundColor;
    circleBackgroundPaint.setColor(this.circleBackgroundColor);
    invalidate();
  }

  public void setCircleBackgroundColorResource(int circleBackgroundRes) {
    setCircleBackgroundColor(getContext().getResources().getColor(circleBackgroundRes));
  }


  @Override
  public void setColorFilter(final ColorFilter colorFilter) {
    // Reference comparison: an equal but distinct filter object still goes through the update.
    if (colorFilter == customColorFilter) {
      return;
    }

    customColorFilter = colorFilter;
    // Field initializers have not run while the superclass constructor executes, so imagePaint can
    // be null if this is reached from there.
    if (imagePaint != null) {
      imagePaint.setColorFilter(customColorFilter);
    }
    invalidate();
  }
  
  public void setDisableCircularTransformation(final boolean disableCircularTransformation) {
    if (this.disableCircularTransformation == disableCircularTransformation) {
      return;
    }

    this.disableCircularTransformation = disableCircularTransformation;
    // Re-derives the bitmap, which is null while the transformation is disabled.
    updateBitmap();
  }

  @Override
  public void setImageBitmap(final Bitmap bm) {
    // Each image setter lets the superclass store the drawable first so updateBitmap reads the new
    // one through getDrawable().
    super.setImageBitmap(bm);
    updateBitmap();
  }

  @Override
  public void setImageDrawable(final Drawable drawable) {
    super.setImageDrawable(drawable);
    updateBitmap();
  }

  @Override
  public void setImageResource(final int resId) {
    super.setImageResource(resId);
    updateBitmap();
  }

  @Override
  public void setImageURI(final Uri uri) {
    super.setImageURI(uri);
    updateBitmap();
  }

  @Override
  public void setPadding(final int left, final int top, final int right, final int bottom) {
    // Padding moves imageBounds, so the geometry is recomputed.
    super.setPadding(left, top, right, bottom);
    updateShader();
  }

  @Override
  public void setPaddingRelative(final int start, final int top, final int end, final int bottom) {
    super.setPaddingRelative(start, top, end, bottom);
    updateShader();
  }

  @Override
  public void setScaleType(final ScaleType scaleType) {
    // CENTER_CROP passes but is not forwarded; the constructor already set it on the superclass.
    if (scaleType != DEFAULT_SCALE_TYPE) {
      throw new IllegalArgumentException(String.format("ScaleType %s not supported.", scaleType));
    }
  }
  
  /**
   * Inner class so it reads the current imageBounds; roundOut plus a corner radius of half the
   * width gives a circle for the square bounds.
   */
  public class CircleOutlineProvider extends ViewOutlineProvider {
    @Override
    public void getOutline(View view, Outline outline) {
      if (disableCircularTransformation) {
        ViewOutlineProvider.BACKGROUND.getOutline(view, outline);
        return;
      }

      final Rect bounds = new Rect();
      imageBounds.roundOut(bounds);
      outline.setRoundRect(bounds, (float) bounds.width() / 2);
    }
  }
}
