package com.fenrazo.anat.common.base.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Keep;

import java.util.HashMap;

@Keep
public abstract class BaseViewModelFragment extends ViewModelHolderFragment {
    public abstract BaseViewModel getViewModel();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Super runs first, so any setup in BaseFragment.onViewCreated is done before observeUi.
        // BaseFragment.onViewCreated itself ends with observeUi, so it is not called again here.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Dispatches to the most-derived override, so a subclass that redeclares the cache clears
        // its own.
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    private HashMap _$_findViewCache;

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    /**
     * Each id is looked up once until the cache is cleared; returns null while there is no view.
     */
    @Override
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        View root;
        if (view == null) {
            root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    /**
     * Called at the end of {@link #onViewCreated}, once the view exists.
     */
    public abstract void observeUi();
}
