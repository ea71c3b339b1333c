package app.core;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * The two pages of the login contact-us screen: 0 the practitioner page, 1 the patient page.
 */
public final class LoginContactUsPagerAdapter extends FragmentStateAdapter {
    private static final String[] PAGES = {
            "com.fenrazo.anat.ui.identity.contactus.practitioner.ContactUsPractitionerFragment",
            "com.fenrazo.anat.ui.identity.contactus.patient.ContactUsPatientFragment"
    };

    private final Fragment host;

    public LoginContactUsPagerAdapter(Fragment fragment) {
        super(fragment);
        this.host = fragment;
    }

    @Override
    public int getItemCount() {
        return PAGES.length;
    }

    @Override
    public Fragment createFragment(int position) {
        // Built by the host's fragment factory, as the fragment manager would restore them.
        return host.getChildFragmentManager().getFragmentFactory()
                .instantiate(host.requireContext().getClassLoader(), PAGES[position]);
    }
}
