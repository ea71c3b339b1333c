package app.core;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;

/** Stand-in for recyclerview's DefaultItemAnimator with the package-private state that app.core.ItemAnimationEndListener and PendingAddRunnable use; pendingAnimations and addAnimations are the two names the copies give DefaultItemAnimator's mAddAnimations. */
public class ItemAnimatorImpl extends DefaultItemAnimator {
    public final ArrayList<RecyclerView.ViewHolder> addAnimations = new ArrayList<>();
    public final ArrayList<RecyclerView.ViewHolder> pendingAnimations = addAnimations;
    public final ArrayList<ArrayList<RecyclerView.ViewHolder>> additionsList = new ArrayList<>();
    public long mAddDuration = getAddDuration();

    public void dispatchFinishedWhenDone() {
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }
}
