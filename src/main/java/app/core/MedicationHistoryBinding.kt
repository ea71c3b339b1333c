/*
 * Binds a medication-history screen's views to a MedicationHistoryViewModel. The view model's
 * state LiveData drives the header's error view, a patient title and the list adapter. The view
 * model setter and LiveData callbacks set bits in dirtyFlags under the object lock, and the setter
 * and invalidateAll then call requestRebind. executeBindings later takes and clears those bits and
 * refreshes the views when bit 1, 4 or 8 is set. Bit 8 comes from invalidateAll, bit 4 from
 * setViewModel and bit 1 from a change of the state LiveData registered under local id 0. The
 * included header binding is invalidated, rebound and given the lifecycle owner along with this
 * one.
 */
package app.core

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fenrazo.anat.common.state.UiState
import com.fenrazo.anat.common.ui.showOnError
import com.fenrazo.anat.common.ui.showOnSuccess
import com.fenrazo.anat.ui.services.prescription.patient.history.MedicationHistoryViewModel
import com.fenrazo.practitioner.R

/**
 * Indices into bindings come from mapBindings: 0 root layout, 1 title, 2 content layout, 3 list, 4
 * header layout, 5 no-result include, 6 swipe refresh; a missing index 4 gives a null header
 * binding.
 */
class MedicationHistoryBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ItemBindingBase(
    bindingComponent,
    root,
    2,
    bindings[5] as ViewNoResultBinding,
    if (bindings[4] != null) LayoutHeaderBinding.bind(bindings[4] as View) else null,
    bindings[1] as TextView,
    bindings[3] as RecyclerView,
    bindings[6] as SwipeRefreshLayout
) {

    /**
     * Seven views are scanned, matching indices 0 to 6 used by the primary constructor.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds)
    )

    // Must be declared before init so that invalidateAll() is not overwritten
    private var dirtyFlags = -1L
    private val rootLayout: LinearLayout
    private val contentLayout: LinearLayout

    init {
        setContainedBinding(headerView)
        rootLayout = bindings[0] as LinearLayout
        rootLayout.tag = null
        contentLayout = bindings[2] as LinearLayout
        contentLayout.tag = null
        titleText.tag = null
        itemList.tag = null
        // The root carries this binding under R.id.dataBinding so it can be looked up from the
        // view.
        root.setTag(R.id.dataBinding, this)
        // Sets bit 8, which passes the 0xd test, so the first executeBindings refreshes every
        // view.
        invalidateAll()
    }

    override fun executeBindings() {
        // Flags are read and cleared in one locked step, so a change flagged while binding runs
        // stays set for the next pass.
        val flags = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0L
            pending
        }
        val viewModel = this.viewModel
        var value: UiState<List<com.fenrazo.anat.domain.prescription.model.Prescription>>? = null
        // 0xd is 1 + 4 + 8: state change, new view model or full invalidation; bit 2 alone does
        // not pass this test.
        if ((flags and 0xdL) != 0L) {
            val prescriptions = viewModel?.state
            // Registering the state LiveData under local id 0 routes its changes to onFieldChange;
            // a null view model leaves value null.
            updateLiveDataRegistration(0, prescriptions)
            value = prescriptions?.value
        }
        if ((flags and 0xdL) != 0L) {
            showOnError(headerView.root, value)
            val textView = titleText
            if (value is UiState.Success) {
                // The title uses the first prescription's patient; an empty list or a missing name
                // keeps the previous text.
                val fullNameLocale = value.data.firstOrNull()?.patientResponse?.patient?.fullNameLocale
                if (fullNameLocale != null) {
                    textView.text = textView.context.getString(R.string.patient_header, fullNameLocale)
                }
            }
            showOnSuccess(itemList, value)
            val listView = itemList
            if (value is UiState.Success) {
                // The list's adapter must already be a MedicationHistoryAdapter, or this cast
                // throws.
                val adapter = listView.adapter as MedicationHistoryAdapter
                adapter.submitList(value.data.toList())
            }
        }
        executeBindingsOn(headerView)
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (headerView.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8L
        }
        headerView.invalidateAll()
        requestRebind()
    }

    /**
     * Field id 0 means the whole observed object changed; any other field id is ignored and
     * returns false.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 1L
                    }
                    return true
                }
                return false
            }
            1 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 2L
                    }
                    return true
                }
                return false
            }
        }
        return false
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        headerView.setLifecycleOwner(lifecycleOwner)
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // The variable id is not checked; any MedicationHistoryViewModel value is accepted.
        if (value !is MedicationHistoryViewModel) return false
        setViewModel(value)
        return true
    }

    override fun setViewModel(viewModel: MedicationHistoryViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4L
        }
        // 12 is the generated binding id of the view model variable
        notifyPropertyChanged(12)
        requestRebind()
    }

    companion object {
        private val includes = ViewDataBinding.IncludedLayouts(7)
        private val viewsWithIds: SparseIntArray

        init {
            // The view_no_result layout is included inside the view at index 2 and its binding is
            // stored at index 5.
            includes.setIncludes(2, arrayOf("view_no_result"), intArrayOf(5), intArrayOf(R.layout.view_no_result))
            viewsWithIds = SparseIntArray()
            // These ids tell mapBindings to place the header layout at index 4 and the swipe
            // refresh layout at index 6.
            viewsWithIds.put(R.id.layout_header_app, 4)
            viewsWithIds.put(R.id.swipe_refresh_layout, 6)
        }
    }
}
