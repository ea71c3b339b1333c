/*
 * Adapts spinner selection events to a Kotlin function that receives the selected position boxed
 * as an Integer; clearing the selection calls nothing.
 */
package app.core;

import android.view.View;
import android.widget.AdapterView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final Function1<? super Integer, Unit> listener;

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    public SpinnerItemSelectedListener(Function1<? super Integer, Unit> function1) {
        this.listener = function1;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        // Only the position is passed on; the view and the row id are dropped.
        this.listener.invoke(Integer.valueOf(i));
    }
}
