/*
 * Shows the result of updating or reissuing a prescription: a message, a reference and a phone
 * number taken from the "message", "reference" and "phone_number" extras. Unlike the other
 * dialogs, each text is set without a presence check, so a missing extra sets null text and the
 * field shows empty. The OK button finishes with RESULT_OK and no data. Back is ignored.
 */
package com.fenrazo.anat.ui.dialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.core.VaccinationApi;
import app.core.CommonUtilsKt;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.fenrazo.anat.common.base.activity.BaseActivity;
import com.fenrazo.practitioner.R;

import java.util.HashMap;

public final class ActivityDialogPrescriptionUpdateReissue extends BaseActivity {

  @Override
  public void onBackPressed() {
  }

  @Override public void setOnClickListeners() {
  }

  @Override public void observeUi() {
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    CommonUtilsKt.setFullScreen(this, true);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_prescription_update_reissue);
    // Lookups go through _$_findCachedViewById, which stores each found view in _$_findViewCache.
    TextView tvMessage = (TextView) _$_findCachedViewById(R.id.tvMessage);
    Intrinsics.checkNotNullExpressionValue(tvMessage, "tvMessage");
    tvMessage.setText(getIntent().getStringExtra("message"));
    TextView tvReferenceId = (TextView) _$_findCachedViewById(R.id.tvReferenceId);
    Intrinsics.checkNotNullExpressionValue(tvReferenceId, "tvReferenceId");
    tvReferenceId.setText(getIntent().getStringExtra("reference"));
    TextView tvPhoneNumber = (TextView) _$_findCachedViewById(R.id.tvPhoneNumber);
    Intrinsics.checkNotNullExpressionValue(tvPhoneNumber, "tvPhoneNumber");
    tvPhoneNumber.setText(getIntent().getStringExtra("phone_number"));
    MaterialButton btnOk = (MaterialButton) _$_findCachedViewById(R.id.btnOk);
    Intrinsics.checkNotNullExpressionValue(btnOk, "btnOk");
    final class CloseOnClick extends Lambda<Unit> implements Function1<View, Unit> {
      CloseOnClick() {
        super(1);
      }

      @Override
      public Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        // Only the result code is sent; the caller gets no data intent.
        setResult(RESULT_OK);
        finish();
        return Unit.INSTANCE;
      }
    }
    CommonUtilsKt.setOnClick(btnOk, new CloseOnClick());
  }

  /**
   * Maps a view id to its View and is created on the first lookup; clearing it forces fresh
   * findViewById calls.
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
