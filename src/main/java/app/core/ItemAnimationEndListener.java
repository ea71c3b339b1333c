/*
 * Closes out one item's property animation for ItemAnimatorImpl. When the animation ends it
 * detaches itself, restores full opacity, reports the holder as finished, drops it from the
 * pending set and lets the animator check whether all work is done.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public class ItemAnimationEndListener extends AnimatorListenerAdapter {
        public final RecyclerView.ViewHolder holder;
        public final ViewPropertyAnimator animator;
        public final View itemView;
        public final ItemAnimatorImpl adapter;

        public ItemAnimationEndListener(ItemAnimatorImpl adapter, RecyclerView.ViewHolder holder, ViewPropertyAnimator animator, View itemView) {
          this.adapter = adapter;
          this.holder = holder;
          this.animator = animator;
          this.itemView = itemView;
        }

        @Override
        public void onAnimationStart(Animator animation) {
          Objects.requireNonNull(adapter);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
          // Clearing the listener first stops a later animation on the same view from calling back
          // into this finished one.
          animator.setListener(null);
          itemView.setAlpha(1.0F);
          adapter.dispatchAnimationFinished(holder);
          adapter.pendingAnimations.remove(holder);
          // This runs after the removal, so the pending set no longer counts this holder.
          adapter.dispatchFinishedWhenDone();
        }
}
