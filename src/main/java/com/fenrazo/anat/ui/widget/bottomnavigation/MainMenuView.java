/*
 * Wraps a bottom navigation bar inflated from a layout and draws a gradient-filled indicator bar
 * along the top edge, over the checked menu item. The constructor sets up the paint and colors,
 * then builds the gradient once the inner bar has a layout. This view registers itself as the
 * bar's selection listener, forwards each selection to an optional external listener and rebuilds
 * the gradient. onDraw paints the bar from itemWidth and the paint's shader, both of which are set
 * only by updateGradient, so the bar is placed correctly only after updateGradient has run.
 */
package com.fenrazo.anat.ui.widget.bottomnavigation;

import app.core.CommonUtilsKt;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.fenrazo.practitioner.R;

public final class MainMenuView extends FrameLayout implements BottomNavigationView.OnNavigationItemSelectedListener {
    public static final int INITIAL_INDEX = 0;
    /**
     * Anti-aliased fill paint; updateGradient swaps its shader, so onDraw always paints with the
     * most recently built gradient.
     */
    public final Paint paint;
    public final BottomNavigationView bottomNavigation;
    /**
     * Thickness of the indicator bar, also used as the gradient's end y; the constructor replaces
     * the default with the spacing_small dimension.
     */
    public float indicatorHeight;
    /**
     * Width of one menu slot, recomputed by updateGradient; until that first runs, onDraw uses
     * this initial value.
     */
    public float itemWidth;
    public int startColor;
    public int endColor;
    public LinearGradient gradient;
    /**
     * The inner bar keeps this view as its listener, and selections are passed on to this field
     * when it is set.
     */
    public BottomNavigationView.OnNavigationItemSelectedListener navigationListener;

    public MainMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.indicatorHeight = 10.0F;
        this.itemWidth = 20.0F;
        this.startColor = -1;
        this.endColor = -1;
        // Inflating with this view as the root adds the layout's children to this frame, so
        // nav_menu can be looked up right after.
        View.inflate(this.getContext(), R.layout.view_bottom_navigation, this);
        View navMenu = this.findViewById(R.id.nav_menu);
        this.bottomNavigation = (BottomNavigationView) navMenu;
        // A null tint list makes the bar show the icons in their own colors instead of tinting
        // them.
        this.bottomNavigation.setItemIconTintList(null);
        this.indicatorHeight = this.getResources().getDimension(R.dimen.spacing_small);
        this.endColor = this.getContext().getColor(R.color.teal);
        this.startColor = this.getContext().getColor(R.color.french_blue);
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        Paint indicatorPaint = this.paint;
        Paint.Style fillStyle = Paint.Style.FILL;
        indicatorPaint.setStyle(fillStyle);
        // The gradient depends on the laid-out width, so wait for layout if needed.
        BottomNavigationView navigation = this.bottomNavigation;
        if (navigation.isLaidOut() && !this.bottomNavigation.isLayoutRequested()) {
            this.updateGradient();
        } else {
            this.bottomNavigation.addOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // The listener removes itself first, so this path builds the gradient only
                    // once, on the first layout pass.
                    view.removeOnLayoutChangeListener(this);
                    MainMenuView.this.updateGradient();
                }
            });
        }

        this.bottomNavigation.setOnNavigationItemSelectedListener(this);
    }

    // Rebuilds the indicator gradient so that it spans the checked menu item.
    public final void updateGradient() {
        int itemCount = this.bottomNavigation.getMenu().size();

        for (int index = 0; index < itemCount; ++index) {
            Menu menu = this.bottomNavigation.getMenu();
            MenuItem item = menu.getItem(index);
            if (item.isChecked()) {
                // Example: width 1080, no padding, 4 items gives itemWidth 270.
                this.itemWidth = (float) (this.getWidth() - this.getPaddingStart() - this.getPaddingEnd()) / (float) this.bottomNavigation.getMenu().size();
                // With isRtlLocale true, the span is measured from the start padding: index 1
                // gives left 270 and right 540.
                if (CommonUtilsKt.isRtlLocale()) {
                    float position = (float) index;
                    float left = this.itemWidth * position + (float) this.getPaddingStart();
                    float nextPosition = (float) (index + 1);
                    float right = this.itemWidth * nextPosition + (float) this.getPaddingStart();
                    float height = this.indicatorHeight;
                    int fromColor = this.startColor;
                    int toColor = this.endColor;
                    Shader.TileMode tileMode = Shader.TileMode.MIRROR;
                    // The gradient runs from (left, 0) to (right, indicatorHeight), and MIRROR
                    // reflects the colors outside that span.
                    this.gradient = new LinearGradient(left, 0.0F, right, height, fromColor, toColor, tileMode);
                } else {
                    // Positions measured from the right edge.
                    float left = (float) this.getWidth() - ((float) (index + 1) * this.itemWidth + (float) this.getPaddingStart());
                    // Continuing the example, index 1 gives left 1080 - 540 = 540 and right 1080 -
                    // 270 = 810.
                    float right = (float) this.getWidth() - ((float) index * this.itemWidth + (float) this.getPaddingStart());
                    float height = this.indicatorHeight;
                    int fromColor = this.startColor;
                    int toColor = this.endColor;
                    Shader.TileMode tileMode = Shader.TileMode.MIRROR;
                    this.gradient = new LinearGradient(left, 0.0F, right, height, fromColor, toColor, tileMode);
                }

                // When no item is checked, the shader and itemWidth keep their previous values.
                this.paint.setShader(this.gradient);
            }
        }

    }

    public final BottomNavigationView get() {
        return this.bottomNavigation;
    }

    public final Menu getMenu() {
        Menu menu = this.bottomNavigation.getMenu();
        return menu;
    }

    public final BottomNavigationView.OnNavigationItemSelectedListener getNavigationItemSelectedListener() {
        return this.navigationListener;
    }

    /**
     * Stores the listener only; the inner bar still calls this view, which then forwards the call.
     */
    public final void setNavigationItemSelectedListener(BottomNavigationView.OnNavigationItemSelectedListener listener) {
        this.navigationListener = listener;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The external listener runs first, then the gradient is rebuilt. Its return value is
        // ignored and true is always returned so the item is selected.
        if (this.navigationListener != null) {
            BottomNavigationView.OnNavigationItemSelectedListener listener = this.navigationListener;
            listener.onNavigationItemSelected(item);
        }

        this.updateGradient();
        return true;
    }

    // Draws the indicator bar above the checked menu item.
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int itemCount = this.bottomNavigation.getMenu().size();

        for (int index = 0; index < itemCount; ++index) {
            Menu menu = this.bottomNavigation.getMenu();
            MenuItem item = menu.getItem(index);
            if (item.isChecked()) {
                if (CommonUtilsKt.isRtlLocale()) {
                    // Same span as the gradient in this branch, from y 0 down to indicatorHeight.
                    canvas.drawRect((float) index * this.itemWidth + (float) this.getPaddingStart(), 0.0F, (float) (index + 1) * this.itemWidth + (float) this.getPaddingStart(), this.indicatorHeight, this.paint);
                } else {
                    // Mirrors the right-edge arithmetic used for the gradient, with the two x
                    // values passed in the opposite order.
                    canvas.drawRect((float) this.getWidth() - ((float) index * this.itemWidth + (float) this.getPaddingStart()), 0.0F, (float) this.getWidth() - ((float) (index + 1) * this.itemWidth + (float) this.getPaddingStart()), this.indicatorHeight, this.paint);
                }
            }
        }

    }
}
