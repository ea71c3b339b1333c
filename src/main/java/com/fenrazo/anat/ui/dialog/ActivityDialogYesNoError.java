/*
 * Shows a full-screen confirmation dialog whose title, message and both button labels come from
 * the intent extras "title", "message", "yes_btn_text" and "no_btn_text". A null extra leaves the
 * text the layout defines. The title view is hidden when its extra is null or blank. The OK button
 * finishes with RESULT_OK and the Cancel button with RESULT_CANCELED. The back key is ignored, and
 * views are fetched through a lazily built id-to-view cache.
 */
package com.fenrazo.anat.ui.dialog;

import app.core.CommonUtilsKt;
import kotlin.text.StringsKt;
import kotlin.Unit;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.fenrazo.anat.common.base.activity.BaseActivity;
import com.fenrazo.practitioner.R;

import java.util.HashMap;

public final class ActivityDialogYesNoError extends BaseActivity {
    /**
     * Maps view ids to looked-up views. It is created on the first cached lookup.
     */
    public HashMap<Integer, View> findViewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        CommonUtilsKt.setFullScreen(this, true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_yes_no_error);
        String title = getIntent().getStringExtra("title");
        String message = getIntent().getStringExtra("message");
        String yesBtnText = getIntent().getStringExtra("yes_btn_text");
        String noBtnText = getIntent().getStringExtra("no_btn_text");
        // Visibility is decided separately from the text. For example, a title of "   " is set on
        // the view but then hidden because isBlank is true. A null title is hidden without being
        // set.
        if(title != null) ((TextView) _$_findCachedViewById(R.id.tvTitle)).setText(title);
        ((TextView) _$_findCachedViewById(R.id.tvTitle)).setVisibility(title == null || StringsKt.isBlank(title) ? View.GONE : View.VISIBLE);
        // The message view keeps its layout visibility even when the extra is absent.
        if(message != null) ((TextView) _$_findCachedViewById(R.id.tvMessage)).setText(message);
        if(yesBtnText != null) ((MaterialButton) _$_findCachedViewById(R.id.btnOk)).setText(yesBtnText);
        if(noBtnText != null) ((MaterialButton) _$_findCachedViewById(R.id.btnCancel)).setText(noBtnText);
        // These labels may be custom, but the yes button always reports RESULT_OK and the no
        // button RESULT_CANCELED.
        setOnClickListener((MaterialButton) _$_findCachedViewById(R.id.btnOk), RESULT_OK);
        setOnClickListener((MaterialButton) _$_findCachedViewById(R.id.btnCancel), RESULT_CANCELED);
    }

    @Override public void setOnClickListeners() {}
    @Override public void observeUi() {}

    @Override
    public void onBackPressed() {
        // Disable back.
    }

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
        // A null from findViewById is cached as well, but it reads back as null, so that id is
        // searched again next time.
        if (view == null) {
            view = findViewById(id);
            findViewCache.put(id, view);
        }
        return view;
    }

    // Closes the dialog with the given result when the button is clicked.
    private final void setOnClickListener(MaterialButton button, int result) {
        // The result is set before finish so it reaches the activity that started this one.
        // Unit.INSTANCE is returned for the Kotlin callback type.
        CommonUtilsKt.setOnClick(button, it -> { setResult(result); finish(); return Unit.INSTANCE; });
    }
}
