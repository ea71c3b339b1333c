/*
 * Pre-draw listener that notices when the watched view's rotation has changed and notifies the
 * owning view.
 */
package app.core;

import android.view.ViewTreeObserver;

public class RotationPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final ExpandableView owner;

    public RotationPreDrawListener(ExpandableView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onPreDraw() {
        final float rotation = owner.rotatedView.getRotation();
        // Comparing with the last seen value makes onRotationChanged fire only on a change, not on
        // every frame.
        if (owner.lastRotation != rotation) {
            owner.lastRotation = rotation;
            owner.onRotationChanged();
        }
        // Returning true lets the current draw proceed.
        return true;
    }

}
