/*
 * Click handler that dials the text shown on the button it was given.
 */
package com.fenrazo.anat.ui.identity.contactus.practitioner;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CallSupportListener extends Lambda<Unit> implements Function1<View, Unit> {
    /**
     * Supplies the context and the number; it is expected to be the button this handler is set on.
     */
    public final AppCompatButton $this_run;

    public CallSupportListener(AppCompatButton button) {
        super(1);
        this.$this_run = button;
    }

    // Opens the dialer with the number shown on the button.
    @Override
    public final Unit invoke(View it) {
        Context context = this.$this_run.getContext();
        String text = this.$this_run.getText().toString();
        Intent i = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL fills in the dialer without calling. Button text 456 becomes tel:456.
        i.setData(Uri.parse("tel:" + text));
        context.startActivity(i);
        return Unit.INSTANCE;
    }
}
