package app.core;

import androidx.recyclerview.widget.LinearLayoutManager;
import java.util.Collection;

/** Stand-in for Material's MaterialCalendar state (package-private in material 1.11.0) that app.core.ButtonLabelScrollListener and CalendarItemDecoration use: the months list's layout manager, the current month and the selection's ranges. */
public class RecyclerOwner {
    public LinearLayoutManager layoutManager;
    public ScrollAdapter.Month currentItem;
    public Selection selection;

    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    public interface Selection {
        Collection<Pair3> getRanges();
    }
}
