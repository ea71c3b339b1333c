package app.core;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.fenrazo.anat.ui.privacy.PrivacyPolicyActivity;
import com.fenrazo.anat.ui.terms.TermsActivity;

/**
 * What a tap on a link of StartupFragment's terms line does: link 0 opens the terms of use,
 * link 1 the privacy policy.
 */
public final class SpanClickHandler {
    public static final int TERMS = 0;
    public static final int PRIVACY = 1;

    private final int which;
    private final Fragment fragment;

    public SpanClickHandler(int which, Fragment fragment) {
        this.which = which;
        this.fragment = fragment;
    }

    public void onClick() {
        Class<?> target = which == TERMS ? TermsActivity.class : PrivacyPolicyActivity.class;
        fragment.startActivity(new Intent(fragment.requireContext(), target));
    }
}
