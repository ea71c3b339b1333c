package app.core;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * <code>FragmentListAdapter</code> class extending {@link FragmentStateAdapter}
 * for <code>ViewPager2</code> widget implementation
 */
public final class FragmentListAdapter extends FragmentStateAdapter {

    /**
     * The fragments shown by the adapter
     */
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * Instantiates <code>FragmentListAdapter</code> with <code>Fragment</code> instance reference
     *
     * @param fragment Instance of {@link Fragment} reference
     */
    public FragmentListAdapter(Fragment fragment) {
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
    }

    /**
     * Returns the number of fragments
     *
     * @return <code>Int</code> value
     */
    @Override
    public int getItemCount() {
        // The count follows the list directly, so the list must not change without notifying the
        // adapter.
        return this.fragments.size();
    }

    /**
     * Returns the fragment at the given position
     *
     * @param position index of the fragment
     * @return Instance of {@link Fragment} reference
     */
    @Override
    public Fragment createFragment(int position) {
        // The stored instance is returned, not a new one, so each entry must be a distinct
        // fragment. position must be below fragments.size().
        return this.fragments.get(position);
    }
}
