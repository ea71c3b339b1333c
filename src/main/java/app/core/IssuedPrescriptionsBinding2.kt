/*
 * Binds the issued-prescriptions screen to an IssuedPrescriptionsViewModel, whose uiState LiveData
 * drives the no-result include, the header include and the RecyclerView's adapter. Each change
 * sets a bit in dirtyFlags and requests a rebind, and executeBindings later takes and clears those
 * bits and redoes only the work they call for. The bits are 0x1 for the header binding, 0x2 for
 * uiState, 0x4 for the no-result binding, 0x8 for the view model and 0x10 for full invalidation. A
 * lifecycle owner must be set, and it is passed on to the includes, for the LiveData to be
 * observed.
 */
package app.core

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fenrazo.anat.common.state.UiState
import com.fenrazo.anat.common.ui.showOnError
import com.fenrazo.anat.common.ui.showOnSuccess
import com.fenrazo.anat.domain.prescription.model.Prescription
import com.fenrazo.anat.ui.services.prescription.list.IssuedPrescriptionsViewModel
import com.fenrazo.practitioner.R

/**
 * The mapBindings slots are: 0 and 1 for the two LinearLayout containers, 2 for the RecyclerView,
 * 3 for the header include, 4 for the no-result include and 5 for the SwipeRefreshLayout. The
 * value 3 is the count of local fields that can be observed.
 */
open class IssuedPrescriptionsBinding2 private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : IssuedPrescriptionsBinding(
    component,
    root,
    3,
    bindings[4] as ViewNoResultBinding?,
    bindings[3] as LayoutPrescriptionHeaderBinding?,
    bindings[2] as RecyclerView?,
    bindings[5] as SwipeRefreshLayout?
) {

    constructor(component: DataBindingComponent?, root: View) :
        this(component, root, mapBindings(component, root, 6, sIncludes, sViewsWithIds))

    /**
     * Starts with every bit set, and init then replaces it with 0x10 through invalidateAll.
     */
    private var dirtyFlags: Long = -1L

    private val headerContainer: LinearLayout

    private val noResultContainer: LinearLayout

    init {
        setContainedBinding(emptyState)
        setContainedBinding(loadingState)
        headerContainer = bindings[0] as LinearLayout
        headerContainer.tag = null
        noResultContainer = bindings[1] as LinearLayout
        noResultContainer.tag = null
        recyclerView.tag = null
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // Any variable id is accepted when the value is the view model. A null value or any other
        // type returns false and changes nothing.
        if (value !is IssuedPrescriptionsViewModel) return false
        setViewModel(value)
        return true
    }

    override fun setViewModel(viewModel: IssuedPrescriptionsViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            // Field is dirty.
            dirtyFlags = dirtyFlags or 0x8L
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (loadingState.hasPendingBindings()) {
            return true
        }
        if (emptyState.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x10 alone is enough: it falls inside the
            // executeBindings mask 0x1a.
            dirtyFlags = 0x10L
        }
        loadingState.invalidateAll()
        emptyState.invalidateAll()
        requestRebind()
    }

    private fun onChangeLoadingState(loadingState: LayoutPrescriptionHeaderBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeLoadingStateUiState(loadingStateUiState: LiveData<UiState<List<Prescription>>>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeEmptyState(emptyState: ViewNoResultBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    /**
     * Local field ids follow registration: 0 is the header binding, 1 is the uiState LiveData
     * registered in executeBindings, and 2 is the no-result binding. Each handler reacts only to
     * fieldId 0.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeLoadingState(`object` as LayoutPrescriptionHeaderBinding?, fieldId)
            }
            1 -> {
                return onChangeLoadingStateUiState(`object` as LiveData<UiState<List<Prescription>>>?, fieldId)
            }
            2 -> {
                return onChangeEmptyState(`object` as ViewNoResultBinding?, fieldId)
            }
        }
        return false
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        loadingState.setLifecycleOwner(lifecycleOwner)
        emptyState.setLifecycleOwner(lifecycleOwner)
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        // Flags are copied and cleared under the lock, so a change arriving during this pass sets
        // fresh bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel = mViewModel
        var uiStateValue: UiState<List<Prescription>>? = null
        // The mask 0x1a is 0x2 | 0x8 | 0x10: uiState changed, the view model was replaced, or
        // everything was invalidated. For example, setViewModel sets 0x8, and 0x8 and 0x1a is
        // nonzero, so uiState is read again.
        if (dirtyFlags and 0x1aL != 0L) {
            // read viewModel.uiState
            val uiState = viewModel?.uiState
            // Re-registering under local id 1 makes later uiState changes come back through
            // onFieldChange as bit 0x2. A null view model registers null.
            updateLiveDataRegistration(1, uiState)

            // read uiState.value
            uiStateValue = uiState?.value
        }
        if (dirtyFlags and 0x1aL != 0L) {
            showOnError(emptyState.root, uiStateValue)
            val listView = recyclerView
            if (uiStateValue is UiState.Success) {
                // The RecyclerView must already hold an IssuedPrescriptionsAdapter when a Success
                // state arrives, or this cast throws. toList hands the differ a new list.
                val adapter = listView.adapter as IssuedPrescriptionsAdapter
                adapter.submitList(uiStateValue.data.toList())
            }
            showOnSuccess(this.recyclerView, uiStateValue)
        }
        // The included bindings run their own pending work on every pass, whichever bits were set.
        loadingState.executePendingBindings()
        emptyState.executePendingBindings()
    }

    companion object {
        /**
         * Container slot 0 holds layout_prescription_header at index 3, and slot 1 holds
         * view_no_result at index 4.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(6).apply {
            this.setIncludes(0, arrayOf<String>("layout_prescription_header"), intArrayOf(3), intArrayOf(R.layout.layout_prescription_header))
            this.setIncludes(1, arrayOf<String>("view_no_result"), intArrayOf(4), intArrayOf(R.layout.view_no_result))
        }

        private val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            this.put(R.id.swipe_refresh_layout, 5)
        }
    }
}
