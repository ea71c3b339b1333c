/*
 * Shows an empty layout with a fixed enter/exit animation pair and posts a FinishRunnable built on
 * this activity to run 200 ms after creation.
 */
package com.fenrazo.anat.ui.widget.common;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import app.core.FinishRunnable;

import com.fenrazo.practitioner.R;

public final class BlankActivity extends Activity {

  @Override
  public void finish() {
    super.finish();
    // Set after super.finish() so this pair replaces the default closing transition.
    overridePendingTransition(R.anim.blank_activity_in, R.anim.blank_activity_out);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    overridePendingTransition(R.anim.blank_activity_in, R.anim.blank_activity_out);
    
    setContentView(R.layout.activity_blank);
    new Handler().postDelayed(new FinishRunnable(this), 200);
  }
}
