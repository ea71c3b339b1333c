/*
 * Shows the privacy policy in a full-page web view under a titled toolbar. onCreate sets
 * full-screen mode, plays an opening slide chosen by locale, inflates a shared web-view layout and
 * hands a fixed policy address to setUpWebView. onBackPressed plays the reverse slide, so opening
 * and closing move in mirrored directions. Views are found through a HashMap cache keyed by view
 * id.
 */
package com.fenrazo.anat.ui.privacy;

import app.core.CommonUtilsKt;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.fenrazo.anat.common.base.activity.BaseActivity;
import com.fenrazo.anat.ui.widget.dots.DotsLinearLayout;
import com.fenrazo.practitioner.R;

import java.util.HashMap;

public final class PrivacyPolicyActivity extends BaseActivity {
   public HashMap _$_findViewCache;

   @Override
   public void onBackPressed() {
      super.onBackPressed();
      // English locale closes with enter_left_to_right and exit_right_to_left; other locales use
      // the mirror pair, undoing the opening slide.
      this.overridePendingTransition(CommonUtilsKt.isEnglishLocale() ? R.anim.enter_left_to_right : R.anim.enter_right_to_left, CommonUtilsKt.isEnglishLocale() ? R.anim.exit_right_to_left : R.anim.exit_left_to_right);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // Called before super.onCreate, so the window flags are in place before the base activity
      // sets anything up.
      CommonUtilsKt.setFullScreen(this, false);
      super.onCreate(savedInstanceState);
      // English locale opens with enter_right_to_left and exit_left_to_right; otherwise the
      // directions flip, as for right-to-left layouts.
      this.overridePendingTransition(CommonUtilsKt.isEnglishLocale() ? R.anim.enter_right_to_left : R.anim.enter_left_to_right, CommonUtilsKt.isEnglishLocale() ? R.anim.exit_left_to_right : R.anim.exit_right_to_left);
      this.setContentView(R.layout.view_webview_multi_usage);
      // Valid only after setContentView; before that the lookup would return null and the null
      // check would fail.
      DotsLinearLayout appBar = (DotsLinearLayout)this._$_findCachedViewById(R.id.app_bar);
      Intrinsics.checkNotNullExpressionValue(appBar, "app_bar");
      // Null is passed for the toolbar callback, unlike AboutFragment, which passes a navigate-up
      // action.
      CommonUtilsKt.setUpToolbar(appBar, R.string.privacy_policy, false, null);
      WebView webView = (WebView)this._$_findCachedViewById(R.id.webview);
      Intrinsics.checkNotNullExpressionValue(webView, "webview");
      CommonUtilsKt.setUpWebView(webView, "https://identity.health-portal.example/privacy-policy?application=practitioner");
   }

   @Override
   public void observeUi() {
   }

   @Override
   public void setOnClickListeners() {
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
      // The map is created on first use and reused for every later lookup in this activity.
      if (this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View view = (View)this._$_findViewCache.get(id);
      // An activity always has a window to search, so there is no root-null early return as in the
      // fragment version; a missing id caches null and is searched again next time.
      if (view == null) {
         view = this.findViewById(id);
         this._$_findViewCache.put(id, view);
      }

      return view;
   }
}
