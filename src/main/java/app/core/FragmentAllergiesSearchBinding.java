/*
 * Holds typed references to the views of the allergies search layout, rooted at a LinearLayout.
 * bind looks up six child views by id in a fixed order, stops at the first one missing with a
 * message naming its resource, and otherwise passes them all to the constructor; getRoot returns
 * the root it was given.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.fenrazo.practitioner.R;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of layout/fragment_allergies_search.xml
 */
public final class FragmentAllergiesSearchBinding implements ViewBinding {
    /**
     * Typed as LinearLayout because bind casts the view it is given to that type; a root of any
     * other type fails that cast with a ClassCastException, which the catch in bind does not
     * handle.
     */
    private final LinearLayout rootView;
    public final SearchView svAllergies;
    public final TextView tvSelectedCount;
    public final TextView tvClearAll;
    public final TextView tvAllergiesSelected;
    public final RecyclerView rcvAllergies;
    public final MaterialButton btnClose;

    public FragmentAllergiesSearchBinding(LinearLayout rootView, SearchView svAllergies, TextView tvSelectedCount, TextView tvClearAll, TextView tvAllergiesSelected, RecyclerView rcvAllergies, MaterialButton btnClose) {
        this.rootView = rootView;
        this.svAllergies = svAllergies;
        this.tvSelectedCount = tvSelectedCount;
        this.tvClearAll = tvClearAll;
        this.tvAllergiesSelected = tvAllergiesSelected;
        this.rcvAllergies = rcvAllergies;
        this.btnClose = btnClose;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentAllergiesSearchBinding bind(View rootView) {
        // Starts at 0 only so the catch can read it, since Java needs it definitely assigned
        // before the try; each lookup sets it before calling findViewById.
        int id = 0;
        try {
            id = R.id.svAllergies;
            SearchView svAllergies = rootView.findViewById(id);
            // Turns a missing view into a NullPointerException so the one catch below reports it,
            // skipping the lookups after it.
            if (svAllergies == null) throw new NullPointerException();
            id = R.id.tvSelectedCount;
            TextView tvSelectedCount = rootView.findViewById(id);
            if (tvSelectedCount == null) throw new NullPointerException();
            id = R.id.tvClearAll;
            TextView tvClearAll = rootView.findViewById(id);
            if (tvClearAll == null) throw new NullPointerException();
            id = R.id.tvAllergiesSelected;
            TextView tvAllergiesSelected = rootView.findViewById(id);
            if (tvAllergiesSelected == null) throw new NullPointerException();
            id = R.id.rcvAllergies;
            RecyclerView rcvAllergies = rootView.findViewById(id);
            if (rcvAllergies == null) throw new NullPointerException();
            id = R.id.btnClose;
            MaterialButton btnClose = rootView.findViewById(id);
            if (btnClose == null) throw new NullPointerException();
            return new FragmentAllergiesSearchBinding((LinearLayout) rootView, svAllergies, tvSelectedCount, tvClearAll, tvAllergiesSelected, rcvAllergies, btnClose);
        } catch (NullPointerException e) {
            // id still holds the lookup that failed: if tvClearAll is absent, the message names
            // the resource of R.id.tvClearAll, not the last id in the list.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
    }
}
