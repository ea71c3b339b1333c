/*
 * Hosts the main navigation graph and binds the bottom navigation bar to it. onCreate inflates the
 * layout and resolves the NavController from navHostFragment. It forwards item taps to
 * NavigationUI and registers a listener that syncs the bar's selection. It also registers one that
 * hides the bar on destinations in destinationIds and sets a no-op reselect handler. Views are
 * fetched through a lazily created id-to-view cache used by onCreate and
 * DestinationChangedListener.
 */
package com.fenrazo.anat.ui.main;

import app.core.BottomNavigationSyncListener;
import kotlin.jvm.internal.Intrinsics;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.fenrazo.anat.ui.widget.bottomnavigation.MainMenuView;
import com.fenrazo.practitioner.R;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Custom activity to design main activity as universal
 */
public final class MainActivity extends Hilt_MainActivity {
    public HashMap _$_findViewCache;

    /**
     * Left empty: this activity observes no UI state.
     */
    @Override
    public void observeUi() {
    }

    /**
     * No click listeners of its own; the bar's taps are wired in onCreate.
     */
    @Override
    public void setOnClickListeners() {
    }

    /**
     * List of fragment ids on which the bottom navigation must be hidden.
     */
    public final List<Integer> destinationIds = CollectionsKt.mutableListOf(new Integer[]{
            R.id.allergiesSearchFragment,
            R.id.prescriptionDiagnosisFragment,
            R.id.diagnosisSearchFragment,
            R.id.prescriptionMedicineFragment,
            R.id.prescriptionOrderSentenceFragment,
            R.id.prescriptionConfirmationFragment,
            R.id.createOrderSentenceFragment,
            R.id.addEditDrugFragment,
            R.id.drugSearchFragment,
            R.id.serologyTestFragment,
            R.id.covidVaccineSurveyWebViewFragment,
            R.id.covidVaccineBookingWebViewFragment
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the lookups below, which search this layout.
        this.setContentView(R.layout.activity_main);
        Intrinsics.checkNotNullParameter(this, "$this$findNavController");
        // resolve the NavController hosted by navHostFragment
        View hostView;
        // On API 28 and later requireViewById throws if the id is missing; older versions use
        // findViewById and throw the same IllegalArgumentException by hand.
        if (Build.VERSION.SDK_INT >= 28) {
            hostView = requireViewById(R.id.navHostFragment);
        } else {
            hostView = findViewById(R.id.navHostFragment);
            if (hostView == null) {
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
            }
        }
        NavController navController = Navigation.findNavController(hostView);
        if (navController == null) {
            throw new IllegalStateException("Activity " + this + " does not have a NavController set on 2131296820");
        }
        Intrinsics.checkNotNullExpressionValue(navController, "Navigation.findNavController(this, viewId)");
        // Goes through the view cache, so this and the later lookup return the same view.
        BottomNavigationView bottomNavigation = ((MainMenuView) this._$_findCachedViewById(R.id.bottomNavigation)).get();
        // Each tap is forwarded to NavigationUI.onNavDestinationSelected, whose boolean tells the
        // bar whether to show the item as selected.
        bottomNavigation.setOnNavigationItemSelectedListener(item -> NavigationUI.onNavDestinationSelected(item, navController));
        // The sync listener receives the bar only through a WeakReference, so the controller's
        // listener list does not hold the view strongly.
        WeakReference reference = new WeakReference<>(bottomNavigation);
        navController.addOnDestinationChangedListener(new BottomNavigationSyncListener(reference, navController));
        // Registered after the sync listener; it only decides the bar's visibility for the new
        // destination.
        navController.addOnDestinationChangedListener(new DestinationChangedListener(this));
        ((MainMenuView) this._$_findCachedViewById(R.id.bottomNavigation)).get().setOnNavigationItemReselectedListener(ItemReselectedListener.INSTANCE);
    }

    @Override
    public View _$_findCachedViewById(int id) {
        // Created lazily on the first lookup.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        // On a miss, whatever findViewById returns is stored; a stored null reads back as null, so
        // a missing view is looked up again on every call.
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        // Does nothing if no lookup has happened yet.
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }
}
