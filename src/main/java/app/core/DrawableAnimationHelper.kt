/*
 * Tracks per-TextView drawable state in weak maps, so an entry goes away once its view is
 * collected, and ties animated drawables to window attachment. attachListener starts an Animatable
 * drawable when its view is attached and stops it on detach. detachListener passes views that have
 * a drawableHolders entry to TextSetter.detachView. releaseDrawable stops the drawable, clears its
 * callback and drops the view's entry. Each listener acts only on views already present in its
 * map.
 */
package app.core

import android.animation.Animator
import android.graphics.drawable.Animatable
import android.view.View
import android.view.View.OnAttachStateChangeListener
import android.widget.TextView
import java.util.WeakHashMap

object DrawableAnimationHelper {
    val drawableHolders = WeakHashMap<TextView, DrawableHolder?>()
    val animators = WeakHashMap<TextView, List<Animator>?>()
    val animatedDrawables = WeakHashMap<TextView, DrawableEntry?>()
    val detachListener: OnAttachStateChangeListener =
        object : OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View?) {}
            override fun onViewDetachedFromWindow(v: View) {
                if (drawableHolders.containsKey(v)) {
                    TextSetter.detachView(v as TextView)
                }
            }
        }
    val attachListener: OnAttachStateChangeListener =
        object : OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View?) {
                if (animatedDrawables.containsKey(v)) {
                    val entry =
                        animatedDrawables[v]
                    // Map values may be null, and an entry without a drawable, or whose drawable
                    // is not Animatable, is skipped.
                    if (entry != null) {
                        val d = entry.drawable
                        if (d != null && d is Animatable) {
                            val a = d as Animatable
                            a.start()
                        }
                    }
                }
            }

            override fun onViewDetachedFromWindow(v: View?) {
                if (animatedDrawables.containsKey(v)) {
                    val entry =
                        animatedDrawables[v]
                    if (entry != null) {
                        val d = entry.drawable
                        if (d != null && d is Animatable) {
                            val a = d as Animatable
                            a.stop()
                        }
                    }
                }
            }
        }

    /**
     * The callback is cleared so the drawable no longer invalidates the view or holds a reference
     * to it.
     */
    fun releaseDrawable(targetView: TextView) {
        if (animatedDrawables.containsKey(targetView)) {
            val entry =
                animatedDrawables[targetView]
            if (entry != null) {
                val d = entry.drawable
                if (d != null) {
                    if (d is Animatable) {
                        val a = d as Animatable
                        a.stop()
                    }
                    d.callback = null
                }
            }
            // The entry is removed even when it or its drawable was null.
            animatedDrawables.remove(targetView)
        }
    }

}
