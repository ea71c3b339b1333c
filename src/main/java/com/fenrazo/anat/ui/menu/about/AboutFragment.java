/*
 * Shows a static about screen. onCreateView inflates the layout, then onViewCreated finds the app
 * bar through a per-instance view cache and passes setUpToolbar a title and a back action that
 * navigates up. The cache is a HashMap keyed by view id. _$_findCachedViewById fills it lazily and
 * onDestroyView empties it, so a later view hierarchy never gets views from a destroyed one.
 * Dependency injection comes from Hilt_AboutFragment, which this class extends.
 */
package com.fenrazo.anat.ui.menu.about;

import androidx.navigation.fragment.NavHostFragment;

import app.core.CommonUtilsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrazo.anat.ui.widget.dots.DotsLinearLayout;

import java.util.HashMap;

public final class AboutFragment extends Hilt_AboutFragment {
   public HashMap _$_findViewCache;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // attachToRoot is false because the fragment manager adds the returned view to the container
      // itself.
      return inflater.inflate(com.fenrazo.practitioner.R.layout.fragment_about, container, false);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Runs after super.onDestroyView; cached views belong to the hierarchy just torn down and
      // must not survive into the next onCreateView.
      HashMap cache = this._$_findViewCache;
      if (cache != null) {
         cache.clear();
      }
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // The view exists here because onCreateView has returned; earlier, getView() is null and
      // this lookup would return null.
      DotsLinearLayout appBar = (DotsLinearLayout)this._$_findCachedViewById(com.fenrazo.practitioner.R.id.app_bar);
      Intrinsics.checkNotNullExpressionValue(appBar, "app_bar");
      // Toolbar back action: navigates up in the nav graph
      final class NavigateUpAction extends Lambda<Unit> implements Function0<Unit> {
         public NavigateUpAction() {
            super(0);
         }

         @Override
         public Unit invoke() {
            // Invoked only when the toolbar triggers the action; it resolves the NavController at
            // call time, not at setup.
            NavHostFragment.findNavController(AboutFragment.this).navigateUp();
            return Unit.INSTANCE;
         }
      }

      // The back action is passed as a Kotlin Function0, so setUpToolbar can call it without
      // knowing about navigation.
      CommonUtilsKt.setUpToolbar(appBar, com.fenrazo.practitioner.R.string.about, false, new NavigateUpAction());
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
      // The map is created on first lookup, so an instance that never queries a view allocates
      // none.
      if (this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View view = (View)this._$_findViewCache.get(id);
      // A stored null reads the same as a miss, so an id absent from the layout is searched again
      // on every call.
      if (view == null) {
         View root = this.getView();
         // Before onCreateView or after onDestroyView there is no root; it returns null and caches
         // nothing.
         if (root == null) {
            return null;
         }

         view = root.findViewById(id);
         this._$_findViewCache.put(id, view);
      }

      return view;
   }

   @Override
   public void setOnClickListeners() {
   }
}
