/*
 * Gives an OutputCountdown's inner paint a two-color linear gradient that spans the view's current
 * size each time this runs.
 */
package app.core;

import android.graphics.LinearGradient;
import android.graphics.Shader;

import com.fenrazo.anat.ui.widget.image.OutputCountdown;

public final class CountdownGradientRunnable implements Runnable {
    public final OutputCountdown countdown;
    public final int startColor;
    public final int endColor;

    public CountdownGradientRunnable(OutputCountdown outputCountdown, int startColor, int endColor) {
        this.countdown = outputCountdown;
        this.startColor = startColor;
        this.endColor = endColor;
    }

    @Override
    public final void run() {
        // Width and height are read when this runs, so running it after layout gives a top-left to
        // bottom-right gradient, and MIRROR reflects the colors beyond it.
        this.countdown.innerPaint.setShader(new LinearGradient(0.0f, 0.0f, (float) this.countdown.getWidth(), (float) this.countdown.getHeight(), this.startColor, this.endColor, Shader.TileMode.MIRROR));
    }
}
