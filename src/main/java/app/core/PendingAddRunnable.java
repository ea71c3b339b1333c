/*
 * Starts a batch of pending add animations. Each queued holder's item view fades toward full
 * opacity over the animator's add duration. The holder is listed in the animator's addAnimations
 * and gets its own end listener.
 */
package app.core;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public class PendingAddRunnable implements Runnable {
    public final ArrayList<RecyclerView.ViewHolder> additions;
    public final ItemAnimatorImpl itemAnimator;

    public PendingAddRunnable(ItemAnimatorImpl itemAnimator, ArrayList<RecyclerView.ViewHolder> arrayList) {
        this.itemAnimator = itemAnimator;
        this.additions = arrayList;
    }

    @Override // java.lang.Runnable
    public void run() {
        Iterator<RecyclerView.ViewHolder> it = this.additions.iterator();
        while (it.hasNext()) {
            ItemAnimatorImpl itemAnimatorImpl = this.itemAnimator;
            RecyclerView.ViewHolder holder = it.next();
            Objects.requireNonNull(itemAnimatorImpl);
            View view = holder.itemView;
            ViewPropertyAnimator animate = view.animate();
            // The holder is listed in addAnimations before the animation starts, so it is already
            // present by the time any listener callback runs.
            itemAnimatorImpl.addAnimations.add(holder);
            // Only alpha is animated, toward 1. The starting alpha is whatever the view already
            // has.
            animate.alpha(1.0f).setDuration(itemAnimatorImpl.mAddDuration).setListener(new ItemAnimationEndListener(itemAnimatorImpl, holder, animate, view)).start();
        }
        // Once every holder has been started, the batch is emptied and then taken out of the
        // animator's additionsList.
        this.additions.clear();
        this.itemAnimator.additionsList.remove(this.additions);
    }
}
