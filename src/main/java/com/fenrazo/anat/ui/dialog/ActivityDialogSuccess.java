/*
 * Builds the success dialog by hand. onCreate inflates dialog_success, checks each required view
 * in turn, wraps them in a ButtonRowBinding and sets the content edge to edge. It then fills the
 * message and button label from extras and makes OK finish with RESULT_OK. Unlike the force-update
 * dialog, super.onCreate runs before the binding exists. Back is ignored, so OK is the only exit.
 */
package com.fenrazo.anat.ui.dialog;

import app.core.ButtonRowBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.core.VaccinationApi;
import app.core.CommonUtilsKt;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.fenrazo.anat.common.base.activity.BaseActivity;
import com.fenrazo.practitioner.R;

import java.util.HashMap;

/**
 * A common success dialog, only shows a message and a close button.
 */
public final class ActivityDialogSuccess extends BaseActivity {


  /**
   * Assigned in onCreate only after all three required views are found.
   */
  public ButtonRowBinding binding;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    CommonUtilsKt.setFullScreen(this, true);
    super.onCreate(savedInstanceState);

    View view = getLayoutInflater().inflate(R.layout.dialog_success, null, false);
    // id tracks the view under check, so the exception names the first missing one; with btnOk
    // absent it stays R.id.btnOk.
    int id = R.id.btnOk;
    MaterialButton btnOk = view.findViewById(R.id.btnOk);
    if (btnOk != null) {
      id = R.id.iv_icon;
      ImageView ivIcon = view.findViewById(R.id.iv_icon);
      if(ivIcon != null) {
        id = R.id.tv_success_message;
        TextView tvSuccessMessage = view.findViewById(R.id.tv_success_message);
        if (tvSuccessMessage != null) {
          ConstraintLayout layout = (ConstraintLayout) view;
          binding = new ButtonRowBinding(layout, btnOk, ivIcon, tvSuccessMessage);
          setContentView(layout);
          getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
              WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

          // A "message" extra wins over "msg_res_id". With neither, the layout's message stays.
          String messageText = getIntent().getStringExtra("message");
          // Zero stands for no resource id in the message check below.
          final int messageResourceId = getIntent().getIntExtra("msg_res_id", 0); // used when a string resource id is provided
          final String okBtnText = getIntent().getStringExtra("ok_btn_text");

          if (binding != null) {
            MaterialButton btnOk2 = binding.button;
            Intrinsics.checkNotNullExpressionValue(btnOk2, "btnOk");
            final class CloseOnClick extends Lambda<Unit> implements Function1<View, Unit> {
              CloseOnClick() {
                super(1);
              }

              @Override //triggered when the button is pressed.
              public Unit invoke(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                setResult(RESULT_OK);
                finish();
                return Unit.INSTANCE;
              }
            }
            CommonUtilsKt.setOnClick(btnOk2, new CloseOnClick());

            TextView tvMessage = binding.titleText;
            Intrinsics.checkNotNullExpressionValue(tvMessage, "tvSuccessMessage");
            // With "message" set to "Saved" the text is "Saved" even if "msg_res_id" is also
            // given; with only "msg_res_id", getString resolves that resource.
            if (messageText != null || messageResourceId != 0) {
              tvMessage.setText(messageText == null ? getString(messageResourceId) : messageText);
            }
            MaterialButton btnOk1 = binding.button;
            Intrinsics.checkNotNullExpressionValue(btnOk1, "btnOk");
            // A missing "ok_btn_text" falls back to R.string.ok, so the button label is always
            // set, unlike the message.
            btnOk1.setText(okBtnText == null ? getString(R.string.ok) : okBtnText);
          }
          return;
        }
      }
    }
    // Reached only when a required view is missing; the name of the first missing id is put in the
    // message.
    String name = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }

  @Override
  public void setOnClickListeners() {
  }

  @Override
  public void observeUi() {
  }

  @Override
  public void onBackPressed() {
  }

  /**
   * Lazily created id-to-View cache; a null result is stored and counts as a miss on the next
   * lookup.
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
