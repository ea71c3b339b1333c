/*
 * Passes f to the wrapper as the shadow size, with 0 as the second value.
 */
package app.core;

import com.google.android.material.shadow.ShadowDrawableWrapper;
public class ShadowRenderer {
    public void drawShadow(float f, float f2, float f3, ShadowDrawableWrapper shadowRenderer2) {
        shadowRenderer2.setShadowSize(f, 0.0f);
    }
}
