/*
 * Confirms that a prescription was voided, showing the patient phone number and reference id from
 * the extras. The single OK button finishes with RESULT_OK and no data. Back is ignored, so OK is
 * the only way out. Lookups here call findViewById directly, bypassing the view cache.
 */
package com.fenrazo.anat.ui.dialog;

import kotlin.jvm.internal.Intrinsics;
import app.core.CommonUtilsKt;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenrazo.anat.common.base.activity.BaseActivity;
import com.fenrazo.practitioner.R;

import java.util.HashMap;

public final class ActivityDialogPrescriptionVoidSuccess extends BaseActivity
    implements View.OnClickListener {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    CommonUtilsKt.setFullScreen(this, true);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_prescription_void_success);
    findViewById(R.id.btn_ok).setOnClickListener(this);

    TextView tvReferenceId = findViewById(R.id.tvReferenceId);
    TextView tvPhone = findViewById(R.id.tv_phone);

    Intent intent = getIntent();
    // Both extras are required; with only one present, neither field is changed.
    if (intent.hasExtra("patient_phone_number") && intent.hasExtra("reference_id")) {
      Intrinsics.checkNotNullExpressionValue(tvPhone, "tvPhone");
      tvPhone.setText(intent.getStringExtra("patient_phone_number"));
      Intrinsics.checkNotNullExpressionValue(tvReferenceId, "tvReferenceId");
      tvReferenceId.setText(intent.getStringExtra("reference_id"));
    }

  }

  @Override public void observeUi() {
  }

  @Override
  public void onBackPressed() {
  }

  @Override
  public void onClick(View v) {
    Intrinsics.checkNotNullParameter(v, "v");
    // Only btn_ok has a listener, so the switch has a single case.
    switch (v.getId()) {
      case R.id.btn_ok:
        setResult(RESULT_OK);
        finish();
        break;
    }
  }

  @Override
  public void setOnClickListeners() {
    // Callback Listener set by default in onCreate()
  }

  /**
   * Id-to-View cache built on first use; ids not found are cached as null and searched again on
   * each call.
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
