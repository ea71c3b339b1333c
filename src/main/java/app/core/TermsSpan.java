/*
 * A tap on the span goes to its SpanClickHandler, which picks the screen to open.
 */
package app.core;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/** The tappable terms link of StartupFragment's terms line. */
public final class TermsSpan extends ClickableSpan {
    private final SpanClickHandler handler;

    public TermsSpan(SpanClickHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View widget) {
        handler.onClick();
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        super.updateDrawState(paint);
        // Set after super, so the underline stays even if the default styling changed it.
        paint.setUnderlineText(true);
    }
}
