/*
 * Asks the user to confirm voiding a prescription. The void item finishes with RESULT_OK, cancel
 * finishes with RESULT_CANCELED, and neither sends data. Back is ignored, so one of the two
 * choices must be made.
 */
package com.fenrazo.anat.ui.dialog;

import kotlin.jvm.internal.Intrinsics;
import app.core.CommonUtilsKt;

import android.os.Bundle;
import android.view.View;

import com.fenrazo.anat.common.base.activity.BaseActivity;
import com.fenrazo.practitioner.R;

import java.util.HashMap;

public final class ActivityDialogPrescriptionVoid extends BaseActivity implements View.OnClickListener {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    CommonUtilsKt.setFullScreen(this, true);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_prescription_void);

    // Listeners are set here, so the empty setOnClickListeners has nothing left to do.
    findViewById(R.id.btn_cancel).setOnClickListener(this);
    findViewById(R.id.menu_item_void).setOnClickListener(this);
  }

  @Override
  public void observeUi() {

  }

  @Override
  public void onBackPressed() {
  }

  @Override
  public void onClick(View v) {
    Intrinsics.checkNotNullParameter(v, "v");

    // Other view ids match no case and leave the dialog open.
    switch (v.getId()) {
      case R.id.menu_item_void:
        setResult(RESULT_OK);
        finish();
        break;

      case R.id.btn_cancel:
        setResult(RESULT_CANCELED);
        finish();
        break;
    }
  }

  @Override
  public void setOnClickListeners() {
    // Callback Listener set by default in onCreate()
  }

  /**
   * Lazily created id-to-View cache; ids not found are cached as null and looked up again.
   */
  public HashMap _$_findViewCache;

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

    View view = (View) this._$_findViewCache.get(id);
    if (view == null) {
      view = this.findViewById(id);
      this._$_findViewCache.put(id, view);
    }

    return view;
  }

}
