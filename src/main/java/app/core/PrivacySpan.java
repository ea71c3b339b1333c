/*
 * Turns a stretch of text into a link whose taps are handed to a SpanClickHandler.
 */
package app.core;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/** The tappable privacy link of StartupFragment's terms line. */
public final class PrivacySpan extends ClickableSpan {
    private final SpanClickHandler handler;

    public PrivacySpan(SpanClickHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View widget) {
        handler.onClick();
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        super.updateDrawState(paint);
        // The super call keeps ClickableSpan's default link styling, and the link is always drawn
        // underlined.
        paint.setUnderlineText(true);
    }
}
