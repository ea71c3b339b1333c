/*
 * Stand-ins for the progress-button library's internal holders that DrawableAnimationHelper (a copy
 * of its drawable bookkeeping) names; the library (progressbutton 2.1.0) keeps them internal.
 */
package app.core

import android.graphics.drawable.Drawable
import android.widget.TextView

/** What a progress button showed before its drawable was set. */
class DrawableHolder

/** The animated drawable shown on a button. */
class DrawableEntry(val drawable: Drawable?)

object TextSetter {
    /** Forgets everything kept for [view] once it has left its window. */
    fun detachView(view: TextView) {
        DrawableAnimationHelper.releaseDrawable(view)
        DrawableAnimationHelper.drawableHolders.remove(view)
        DrawableAnimationHelper.animators.remove(view)?.forEach { it.cancel() }
    }
}
