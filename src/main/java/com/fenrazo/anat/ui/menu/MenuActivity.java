/*
 * Shows the menu screen, choosing its slide-in animations by locale before inflating its layout.
 */
package com.fenrazo.anat.ui.menu;

import app.core.CommonUtilsKt;

import android.os.Bundle;
import android.view.View;

import com.fenrazo.practitioner.R;

import java.util.HashMap;

public final class MenuActivity extends Hilt_MenuActivity {
    public HashMap _$_findViewCache;

    /**
     * Empty: nothing to observe or wire on this screen.
     */
    @Override
    public void observeUi() {
    }

    @Override
    public void setOnClickListeners() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // English locale gives enter_left_to_right with exit_right_to_left; any other locale
        // mirrors both.
        int enter = CommonUtilsKt.isEnglishLocale() ? R.anim.enter_left_to_right : R.anim.enter_right_to_left;
        int exit = CommonUtilsKt.isEnglishLocale() ? R.anim.exit_right_to_left : R.anim.exit_left_to_right;
        // Called right after super.onCreate, so it applies to the transition that is opening this
        // activity.
        this.overridePendingTransition(enter, exit);
        this.setContentView(R.layout.activity_menu);
    }

    @Override
    public View _$_findCachedViewById(int id) {
        // The map is built on the first lookup.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            // A null result is stored too, but it reads back as null, so the lookup repeats next
            // time.
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        // Safe to call before any lookup; it then does nothing.
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }
}
