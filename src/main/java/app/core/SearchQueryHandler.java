package app.core;

import com.fenrazo.anat.ui.dashboard.DashboardFragment;

public final class SearchQueryHandler extends Lambda implements Function1<String, Unit> {
    public final DashboardFragment.ErrorObserver holder;

    public SearchQueryHandler(DashboardFragment.ErrorObserver observer) {
        super(1);
        this.holder = observer;
    }

    @Override
    public Unit invoke(String message) {
        // Shows the message in an error dialog hosted by the observer's enclosing fragment.
        DialogUtils.showErrorDialog(this.holder.this$0, message);
        return Unit.INSTANCE;
    }
}
