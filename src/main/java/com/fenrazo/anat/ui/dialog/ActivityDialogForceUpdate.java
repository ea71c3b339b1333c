/*
 * Blocks the app behind an update prompt. onCreate inflates the layout, checks each required view
 * in turn and wraps them in a ButtonBinding. It does this before super.onCreate, then sets the
 * content and lays the window out edge to edge. setOnClickListeners wires the update button to
 * open the store page for a fixed package name. Back presses are swallowed and the button never
 * finishes the activity, so the prompt stays up.
 */
package com.fenrazo.anat.ui.dialog;

import app.core.ButtonBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.core.StoreUtils;
import kotlin.Unit;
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
 * Shows a dialog that requires the user to update the app.
 *
 * The update button opens the app's page; back presses are ignored.
 */
public final class ActivityDialogForceUpdate extends BaseActivity {


  /**
   * Null until onCreate's view checks pass; setOnClickListeners throws if it runs before that.
   */
  public ButtonBinding binding;

  @Override
  public void setOnClickListeners() {
    ButtonBinding currentBinding = this.binding;
    if (currentBinding == null) {
      // throwUninitializedPropertyAccessException always throws; the following throw only makes
      // the branch end for the compiler.
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    MaterialButton btnUpdate = currentBinding.button;
    Intrinsics.checkNotNullExpressionValue(btnUpdate, "binding.btnUpdate");
    final class OpenUpdateOnClick extends Lambda<Unit> implements Function1<View, Unit> {
      OpenUpdateOnClick() {
        super(1);
      }

      @Override
      public Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        ActivityDialogForceUpdate activity = ActivityDialogForceUpdate.this;
        // The package name is a fixed literal, not read from the running app's context.
        StoreUtils.openAppPage(activity, "com.fenrazo.practitioner");
        return Unit.INSTANCE;
      }
    }
    // The click opens the store without finishing, so the dialog is still shown after the user
    // returns.
    CommonUtilsKt.setOnClick(btnUpdate, new OpenUpdateOnClick());
  }

  @Override
  public void observeUi() {
  }

  /**
   * Empty override, so back cannot dismiss the prompt.
   */
  @Override
  public void onBackPressed() {
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {

    View view = getLayoutInflater().inflate(R.layout.dialog_force_app_update, null, false);
    // id holds the view being checked, so the exception names the first missing one; if iv_icon is
    // absent, id is R.id.iv_icon when the checks end.
    int id = R.id.btn_update;
    MaterialButton btn_update = view.findViewById(R.id.btn_update);
    if (btn_update != null) {
      id = R.id.iv_icon;
      ImageView iv_icon = view.findViewById(R.id.iv_icon);
      if (iv_icon != null) {
        id = R.id.txt_details;
        TextView txt_details = view.findViewById(R.id.txt_details);
        if (txt_details != null) {
          id = R.id.txt_title;
          TextView txt_title = view.findViewById(R.id.txt_title);
          if (txt_title != null) {
            ButtonBinding binding = new ButtonBinding((ConstraintLayout) view, btn_update, iv_icon, txt_details, txt_title);
            Intrinsics.checkNotNullExpressionValue(binding, "DialogForceAppUpdateBind\u2026g.inflate(layoutInflater)");
            this.binding = binding;
            // Runs only after binding is assigned, so anything called from here on finds it set.
            super.onCreate(savedInstanceState);
            ButtonBinding currentBinding = this.binding;
            if (currentBinding == null) {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }
            this.setContentView(currentBinding.root);

            // Lets the window draw past the inset area, as the calendar dialog does.
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            return;
          }
        }
      }
    }
    // Reached only when a required view is missing; it throws instead of showing a half-built
    // dialog.
    String name = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }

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
