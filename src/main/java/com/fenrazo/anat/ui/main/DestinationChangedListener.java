package com.fenrazo.anat.ui.main;

import core.CommonUtils;
import core.Destination;
import core.NullChecks;

import android.os.Bundle;

import androidx.navigation.NavController;

import com.fenrazo.anat.ui.widget.bottomnavigation.MainMenuView;
import com.fenrazo.practitioner.R;

/**
 * Shows or hides the bottom bar for each destination passed to a.
 */
public final class DestinationChangedListener implements NavController.b {
    public DestinationChangedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(NavController controller, Destination destination, Bundle bundle) {
        NullChecks.checkParameter(controller, "<anonymous parameter 0>");
        NullChecks.checkParameter(destination, "destination");
        // The bar is fetched through the activity's cache on each call; this listener holds only
        // the activity.
        MainMenuView bottomNavigation = (MainMenuView) this.activity._$_findCachedViewById(R.id.bottomNavigation);
        NullChecks.checkExpressionValue(bottomNavigation, "bottomNavigation");
        // hides the bottom navigation on the listed destinations
        CommonUtils.CommonUtilsKt.hideIf(bottomNavigation, new DestinationHideCheck(this, destination));
    }

    public final MainActivity activity;
}
