/*
 * A one-argument Kotlin function from String to Unit that hands each message to the dashboard
 * fragment's error dialog, so it can be passed as a callback.
 */
package app.core;

import com.fenrazo.anat.ui.dashboard.DashboardFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SearchQueryHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final DashboardFragment holder;

    public SearchQueryHandler(DashboardFragment observer) {
        // Arity 1 tells the Kotlin Lambda base that this function takes a single argument.
        super(1);
        this.holder = observer;
    }

    @Override
    public Unit invoke(String message) {
        // Shows the message in an error dialog hosted by the dashboard.
        DialogUtils.showErrorDialog(this.holder, message);
        return Unit.INSTANCE;
    }
}
