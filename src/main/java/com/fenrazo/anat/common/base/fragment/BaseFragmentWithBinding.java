/*
 * Abstract fragment base whose view comes from a ViewBinding built by the subclass's onBind and
 * kept for getBinding. It also keeps a lazily created map from view id to found view, filled on
 * lookup and cleared when the view is destroyed, so lookups against a newly created view search
 * that view's hierarchy.
 */
package com.fenrazo.anat.common.base.fragment;

import androidx.viewbinding.ViewBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;

import java.util.HashMap;

@Keep
public abstract class BaseFragmentWithBinding<BINDING extends ViewBinding> extends BaseFragment {
    /**
     * Null until onCreateView has run.
     */
    private BINDING binding;

    public final BINDING getBinding() {
        return binding;
    }

    public abstract BINDING onBind(LayoutInflater inflater, ViewGroup container);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null binding means the fragment has no view; otherwise the binding's getRoot() is the view.
        binding = onBind(inflater, container);
        return (binding != null) ? binding.getRoot() : null;
    }

    @Override
    public void onDestroyView() {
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

    @Override
    public View _$_findCachedViewById(int id) {
        // The map is created on first lookup, not at construction.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        View root;
        if (view == null) {
            root = this.getView();
            // Before onCreateView, or once the view is gone, getView is null, so null is returned
            // and nothing is cached.
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            // An id absent from the hierarchy stores null; since a null read counts as a miss, the
            // next call for that id searches again.
            this._$_findViewCache.put(id, view);
        }

        return view;
    }
}
