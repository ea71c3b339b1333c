package com.fenrazo.anat.common.base.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.Keep

@Keep
abstract class BaseViewModelFragment : BaseFragment() {
    abstract val viewModel: BaseViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // BaseFragment.onViewCreated ends with observeUi, so all its setup is done before it.
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        // Dispatches to the most-derived override, so a subclass that redeclares the cache clears
        // its own.
        super.onDestroyView()
        `_$_clearFindViewByIdCache`()
    }

    private var `_$_findViewCache`: HashMap<Int, View?>? = null

    override fun `_$_clearFindViewByIdCache`() {
        `_$_findViewCache`?.clear()
    }

    /**
     * Each id is looked up once until the cache is cleared; returns null while there is no view.
     */
    override fun `_$_findCachedViewById`(id: Int): View? {
        val cache = `_$_findViewCache` ?: HashMap<Int, View?>().also { `_$_findViewCache` = it }
        var view = cache[id]
        if (view == null) {
            val root = this.view ?: return null
            view = root.findViewById(id)
            cache[id] = view
        }
        return view
    }

    /**
     * Called at the end of onViewCreated, once the view exists.
     */
    abstract override fun observeUi()
}
