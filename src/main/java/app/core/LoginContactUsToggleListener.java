/*
 * Toggle-group listener that turns the contact-us pager to the page matching the checked button.
 * It finds the pager in the fragment's view each time a button is checked.
 */
package app.core;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButtonToggleGroup;
import androidx.fragment.app.Fragment;
import com.fenrazo.practitioner.R;

/**
 * Shows the contact-us page of the checked toggle button: practitioner first, patient second.
 */
public final class LoginContactUsToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    private final Fragment fragment;

    public LoginContactUsToggleListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        // The group also reports the button being unchecked. Ignoring that call leaves the page to
        // the newly checked button.
        if (!isChecked) {
            return;
        }
        ViewPager2 pager = (ViewPager2) fragment.requireView().findViewById(R.id.vpContactUs);
        // Any checked id other than btnPatient selects page 0, the practitioner page.
        pager.setCurrentItem(checkedId == R.id.btnPatient ? 1 : 0);
    }
}
