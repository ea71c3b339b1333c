/*
 * Shows the terms of use in a WebView under a toolbar titled with the terms string. Entry and back
 * transitions follow the locale: slide animations run one way for English and are mirrored for
 * other locales. Views are found through a small id-keyed cache.
 */
package com.fenrazo.anat.ui.terms;

import app.core.CommonUtilsKt;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.fenrazo.anat.common.base.activity.BaseActivity;
import com.fenrazo.anat.ui.widget.dots.DotsLinearLayout;
import com.fenrazo.practitioner.R;

import java.util.HashMap;

public final class TermsActivity extends BaseActivity {
    public HashMap _$_findViewCache;

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    @Override
    public View _$_findCachedViewById(int id) {
        // The cache is created lazily on the first lookup.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap<>();
        }

        View view = (View)this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            // A null result is cached, yet get() returns null for it, so the lookup is simply
            // repeated next time.
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Mirrors the entry animation: for English the page leaves with enter_left_to_right and
        // exit_right_to_left, the opposite of the pair used in onCreate.
        this.overridePendingTransition(CommonUtilsKt.isEnglishLocale() ? R.anim.enter_left_to_right : R.anim.enter_right_to_left, CommonUtilsKt.isEnglishLocale() ? R.anim.exit_right_to_left : R.anim.exit_left_to_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called with false before super.onCreate, unlike the startup screen, which passes true.
        CommonUtilsKt.setFullScreen(this, false);
        super.onCreate(savedInstanceState);
        this.overridePendingTransition(CommonUtilsKt.isEnglishLocale() ? R.anim.enter_right_to_left : R.anim.enter_left_to_right, CommonUtilsKt.isEnglishLocale() ? R.anim.exit_left_to_right : R.anim.exit_right_to_left);
        this.setContentView(R.layout.view_webview_multi_usage);
        // The lookup must come after setContentView, or the views would not exist yet and the null
        // check would throw.
        DotsLinearLayout app_bar = (DotsLinearLayout)this._$_findCachedViewById(R.id.app_bar);
        Intrinsics.checkNotNullExpressionValue(app_bar, "app_bar");
        // The false argument and null last argument are passed straight through to setUpToolbar.
        CommonUtilsKt.setUpToolbar(app_bar, R.string.terms_of_use, false, null);
        WebView webview = (WebView)this._$_findCachedViewById(R.id.webview);
        Intrinsics.checkNotNullExpressionValue(webview, "webview");
        String url = "https://identity.portal.example/terms-of-use?application=practitioner";
        CommonUtilsKt.setUpWebView(webview, url);
    }

    @Override
    public void observeUi() {
    }

    @Override
    public void setOnClickListeners() {
    }
}
