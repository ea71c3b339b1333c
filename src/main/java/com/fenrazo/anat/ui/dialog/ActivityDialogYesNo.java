/*
 * Shows a full-screen yes/no dialog as an activity. When the intent carries a "message" extra, it
 * replaces the title text. OK finishes the activity with RESULT_OK and Cancel finishes it with
 * RESULT_CANCELED. Views are fetched through a lazily built id-to-view cache, and the back key
 * does nothing.
 */
package com.fenrazo.anat.ui.dialog;

import app.core.CommonUtilsKt;
import kotlin.Unit;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.fenrazo.anat.common.base.activity.BaseActivity;
import com.fenrazo.practitioner.R;

import java.util.HashMap;

public final class ActivityDialogYesNo extends BaseActivity {
    /**
     * Maps view ids to looked-up views. It stays null until the first cached lookup.
     */
    public HashMap<Integer, View> findViewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        CommonUtilsKt.setFullScreen(this, true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_yes_no);
        String message = getIntent().getStringExtra("message");
        // A missing extra leaves the title text that the layout defines.
        if(message != null) ((TextView) _$_findCachedViewById(R.id.tvTitle)).setText(message);
        setOnClickListener((MaterialButton) _$_findCachedViewById(R.id.btnOk), RESULT_OK);
        setOnClickListener((MaterialButton) _$_findCachedViewById(R.id.btnCancel), RESULT_CANCELED);
    }

    @Override public void setOnClickListeners() {}
    @Override public void observeUi() {}
    /**
     * Left empty so the back key does not dismiss the dialog.
     */
    @Override public void onBackPressed() {}

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap<Integer, View> findViewCache = this.findViewCache;
        if (findViewCache != null) {
            findViewCache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (findViewCache == null) {
            findViewCache = new HashMap<>();
        }
        View view = findViewCache.get(id);
        // A null from findViewById is stored too, but get then returns null again, so a missing id
        // is looked up afresh on every call.
        if (view == null) {
            view = findViewById(id);
            findViewCache.put(id, view);
        }
        return view;
    }

    // Closes the dialog with the given result when the button is clicked.
    private final void setOnClickListener(MaterialButton button, int result) {
        // setResult runs before finish so the caller receives the chosen result. The lambda
        // returns Unit to satisfy the Kotlin function type.
        CommonUtilsKt.setOnClick(button, it -> { setResult(result); finish(); return Unit.INSTANCE; });
    }
}
