/*
 * Shows or hides MainActivity's bottom navigation bar each time the NavController moves to a new
 * destination.
 */
package com.fenrazo.anat.ui.main;

import app.core.CommonUtilsKt;
import androidx.navigation.NavDestination;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import androidx.navigation.NavController;

import com.fenrazo.anat.ui.widget.bottomnavigation.MainMenuView;
import com.fenrazo.practitioner.R;

public final class DestinationChangedListener implements NavController.OnDestinationChangedListener {
    public DestinationChangedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle bundle) {
        // Only the destination matters; the controller is null-checked and otherwise ignored.
        Intrinsics.checkNotNullParameter(controller, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        // The bar is fetched through the activity's view cache, so repeated changes reuse the same
        // view object.
        MainMenuView bottomNavigation = (MainMenuView) this.activity._$_findCachedViewById(R.id.bottomNavigation);
        Intrinsics.checkNotNullExpressionValue(bottomNavigation, "bottomNavigation");
        // hides the bottom navigation on the listed destinations
        CommonUtilsKt.hideIf(bottomNavigation, new DestinationHideCheck(this, destination));
    }

    /**
     * The listener keeps a strong reference to the activity; DestinationHideCheck reaches
     * destinationIds through it.
     */
    public final MainActivity activity;
}
