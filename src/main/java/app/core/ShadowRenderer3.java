/*
 * Holds the paints and colors used to draw a shadow, black by default. applyShadowColor derives
 * three shades of one color, with alpha 68, 20 and 0, and gives the strongest to shadowPaint.
 */
package app.core;

import androidx.core.graphics.ColorUtils;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

public class ShadowRenderer3 {
    /**
     * Static, so every instance shares this one buffer; its three slots pair with the offsets in
     * shadowPositions.
     */
    public static final int[] shadowColorsBuffer = new int[3];
    public static final float[] shadowPositions = new float[]{0f, .5f, 1f};
    /**
     * Four-slot buffer paired with shadowPositionsFull, whose first two stops both sit at 0.
     */
    public static final int[] shadowColorsBufferFull = new int[4];
    public static final float[] shadowPositionsFull = new float[]{0f, 0f, .5f, 1f};

    public final Path shadowPath = new Path();

    public Paint cornerPaint = new Paint();
    public final Paint edgePaint;
    public final Paint edgeShadowPaint;
    public final Paint shadowPaint = new Paint();

    /**
     * Each holds a full ARGB color: the given color with only its alpha replaced.
     */
    public int startAlpha, midAlpha, endAlpha;

    public ShadowRenderer3() {
        // Field initializers run before this body, so shadowPaint already exists when
        // applyShadowColor uses it.
        applyShadowColor(Color.BLACK);

        cornerPaint.setColor(Color.TRANSPARENT);
        edgePaint = new Paint(Paint.DITHER_FLAG);
        edgePaint.setStyle(Paint.Style.FILL);

        // Copies edgePaint after its dither flag and fill style are set, so both paints share
        // those settings.
        edgeShadowPaint = new Paint(edgePaint);
    }

    public void applyShadowColor(int color) {
        // Alpha 68 of 255 is about 27% opacity, 20 about 8%, and 0 is fully transparent; the RGB
        // channels are kept.
        startAlpha = ColorUtils.setAlphaComponent(color, 68);
        midAlpha = ColorUtils.setAlphaComponent(color, 20);
        endAlpha = ColorUtils.setAlphaComponent(color, 0);
        shadowPaint.setColor(startAlpha);
    }

}
