/*
 * Shows a one-button error screen in full screen mode, with setFullScreen called before
 * super.onCreate. Each extra replaces the layout's text only when it is non-null. Back presses are
 * swallowed, so the button is the only way to close the dialog. Views are fetched through a
 * HashMap cache keyed by view id.
 */
package com.fenrazo.anat.ui.dialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.core.CommonUtilsKt;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.fenrazo.anat.common.base.activity.BaseActivity;
import com.fenrazo.practitioner.R;

import java.util.HashMap;

/**
 * Shows a common error dialog.
 *
 * The message is read from the "error" extra and the button text from "ok_btn_text".
 * Pressing the button finishes with resultCode == RESULT_OK.
 */
public final class ActivityDialogError extends BaseActivity {


  /**
   * Empty override ignores back, so the caller always gets RESULT_OK from the button.
   */
  @Override
  public void onBackPressed() {
  }

  @Override
  public void setOnClickListeners() {
  }

  @Override
  public void observeUi() {
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    CommonUtilsKt.setFullScreen(this, true);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_error);

    String title = getIntent().getStringExtra("error");
    String okBtnText = getIntent().getStringExtra("ok_btn_text");

    // A null extra leaves the text that the layout defines.
    if (title != null) {
      TextView tvTitle = (TextView) _$_findCachedViewById(R.id.tvTitle);
      Intrinsics.checkNotNullExpressionValue(tvTitle, "tvTitle");
      tvTitle.setText(title);
    }
    if (okBtnText != null) {
      MaterialButton btnOk = (MaterialButton) _$_findCachedViewById(R.id.btnOk);
      Intrinsics.checkNotNullExpressionValue(btnOk, "btnOk");
      btnOk.setText(okBtnText);
    }
    // Fetched again for the listener; the cache returns the same instance that may have been
    // fetched above.
    MaterialButton btnOk = (MaterialButton) _$_findCachedViewById(R.id.btnOk);
    Intrinsics.checkNotNullExpressionValue(btnOk, "btnOk");
    final class CloseOnClick extends Lambda<Unit> implements Function1<View, Unit> {
      CloseOnClick() {
        super(1);
      }

      @Override
      public Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        // RESULT_OK is sent with no data intent.
        setResult(RESULT_OK);
        finish();
        return Unit.INSTANCE;
      }
    }
    CommonUtilsKt.setOnClick(btnOk, new CloseOnClick());
  }

  /**
   * Maps a view id to its View; it is created lazily on the first lookup.
   */
  public HashMap _$_findViewCache;

  @Override
  public void _$_clearFindViewByIdCache() {
    HashMap cache = this._$_findViewCache;
    if (cache != null) {
      cache.clear();
    }
  }

  /**
   * A missing id is stored as null, and since null counts as a miss, findViewById runs again on
   * every later call for that id.
   */
  @Override
  public View _$_findCachedViewById(int id) {
    if (this._$_findViewCache == null) {
      this._$_findViewCache = new HashMap();
    }

    View view = (View) this._$_findViewCache.get(id);
    if (view == null) {
      view = this.findViewById(id);
      this._$_findViewCache.put(id, view);
    }

    return view;
  }

}
