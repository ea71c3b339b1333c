/*
 * Reports the outcome of issuing a prescription, showing the patient phone number and reference id
 * from the extras. Each button finishes with RESULT_OK and an Intent whose action tells the caller
 * what to do next: "dashboard" or "new_prescription". Back is ignored, so a button is the only way
 * out.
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

public final class ActivityDialogPrescriptionIssue extends BaseActivity implements View.OnClickListener {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    CommonUtilsKt.setFullScreen(this, true);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_prescription_issue);
    findViewById(R.id.btn_new_prescription).setOnClickListener(this);
    findViewById(R.id.btn_dashboard).setOnClickListener(this);

    TextView tvReferenceId = findViewById(R.id.tvReferenceId);
    TextView tvPhone = findViewById(R.id.tv_phone);

    Intent intent = getIntent();
    // Both extras are required; if either is missing, both fields keep the layout text.
    if (intent.hasExtra("patient_phone_number") && intent.hasExtra("reference_id")) {
      Intrinsics.checkNotNullExpressionValue(tvPhone, "tvPhone");
      tvPhone.setText(intent.getStringExtra("patient_phone_number"));
      Intrinsics.checkNotNullExpressionValue(tvReferenceId, "tvReferenceId");
      tvReferenceId.setText(intent.getStringExtra("reference_id"));
    }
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

    Intent callback;
    // Clicks from any other view match neither case and leave the dialog open.
    switch (v.getId()) {
      case R.id.btn_dashboard:
        callback = new Intent();
        // The choice travels as the Intent action, not as an extra, so callers must read
        // getAction.
        callback.setAction("dashboard");
        setResult(RESULT_OK, callback);
        finish();
        break;

      case R.id.btn_new_prescription:
        callback = new Intent();
        callback.setAction("new_prescription");
        setResult(RESULT_OK, callback);
        finish();
        break;
    }
  }

  @Override
  public void setOnClickListeners() {
    // Callback Listener set by default in onCreate()
  }

  /**
   * Lazily built cache of id-to-View lookups; a missing id is cached as null and searched again on
   * the next call.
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
