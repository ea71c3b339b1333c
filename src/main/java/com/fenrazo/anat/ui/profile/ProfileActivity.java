/*
 * Hosts the profile screen: onCreate sets full-screen mode, lets Hilt_ProfileActivity inject
 * dependencies through super.onCreate, then sets the profile layout. It also keeps the same lazily
 * filled view-id HashMap as the other screens.
 */
package com.fenrazo.anat.ui.profile;

import app.core.CommonUtilsKt;

import android.os.Bundle;
import android.view.View;

import com.fenrazo.practitioner.R;

import java.util.HashMap;

public final class ProfileActivity extends Hilt_ProfileActivity {
   public HashMap _$_findViewCache;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // Called before super.onCreate, so the window mode is set before injection and base setup.
      CommonUtilsKt.setFullScreen(this, false);
      super.onCreate(savedInstanceState);
      // The layout is set after super.onCreate, so injected fields are already present while the
      // views are inflated.
      this.setContentView(R.layout.activity_profile);
   }

   @Override
   public void setOnClickListeners() {
   }

   @Override
   public void observeUi() {
   }

   @Override
   public void _$_clearFindViewByIdCache() {
      HashMap cache = this._$_findViewCache;
      if (cache != null) {
         cache.clear();
      }

   }

   @Override
   public View _$_findCachedViewById(int id) {
      if (this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View view = (View)this._$_findViewCache.get(id);
      // A miss, or an id stored with a null view, leads to a fresh findViewById, and that result
      // is cached.
      if (view == null) {
         view = this.findViewById(id);
         this._$_findViewCache.put(id, view);
      }

      return view;
   }
}
