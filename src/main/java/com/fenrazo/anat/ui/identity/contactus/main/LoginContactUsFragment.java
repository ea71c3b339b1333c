/*
 * Shows the login contact-us screen. It has a ViewPager2 whose pages come from
 * LoginContactUsPagerAdapter, a MaterialButtonToggleGroup whose checked changes go to
 * LoginContactUsToggleListener, and a back button that navigates up. Injection and view lookup
 * come from Hilt_LoginContactUsFragment and its BaseFragment parent.
 */
package com.fenrazo.anat.ui.identity.contactus.main;

import app.core.CommonUtilsKt;
import app.core.LoginContactUsPagerAdapter;
import app.core.LoginContactUsToggleListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.fenrazo.practitioner.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoginContactUsFragment extends Hilt_LoginContactUsFragment {

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_login_contactus, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ViewPager2 vpContactUs = (ViewPager2) _$_findCachedViewById(R.id.vpContactUs);
        vpContactUs.setAdapter(new LoginContactUsPagerAdapter(this));
        // Swiping is turned off, so the user cannot drag between pages by hand.
        vpContactUs.setUserInputEnabled(false);

        MaterialButtonToggleGroup toggleGroup = (MaterialButtonToggleGroup) _$_findCachedViewById(R.id.toggleGroup);
        // The listener is handed this fragment and is told about each button that is checked or
        // unchecked in the group.
        toggleGroup.addOnButtonCheckedListener(new LoginContactUsToggleListener(this));

    }

    @Override
    public void setOnClickListeners() {

        // Leaves the screen through the navigation controller.
        final class BackClickListener extends Lambda<Unit> implements Function1<View, Unit> {
            @Override
            public Unit invoke(View it) {
                // Pops back to the previous destination in this fragment's nav graph.
                NavHostFragment.findNavController(LoginContactUsFragment.this).navigateUp();
                return Unit.INSTANCE;
            }

            public BackClickListener() {
                // super(1) records the arity of this one-argument function for Kotlin's Lambda
                // base.
                super(1);
            }
        }

        CommonUtilsKt.setOnClick((ImageButton) _$_findCachedViewById(R.id.btnBack), new BackClickListener());


    }

}
