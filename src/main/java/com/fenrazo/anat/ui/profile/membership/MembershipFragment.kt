/*
 * Lists memberships in a RecyclerView backed by MembershipAdapter and turns MembershipViewModel
 * states into UI actions: loading indicators, navigation to the add/update screen, a yes/no
 * removal prompt and a full list refresh after removal. Removal takes two steps: the prompt state
 * records the target membership, and a confirmed activity result with the matching request code
 * passes it to removeMembership. The view is built through data binding with the view model
 * attached. onViewCreated then sets the title, installs the adapter and starts the fetch.
 */
package com.fenrazo.anat.ui.profile.membership

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.core.Logger
import app.core.MembershipBinding
import app.core.setOnClick
import app.core.showErrorDialog
import app.core.showYesNoErrorDialog
import com.fenrazo.anat.domain.practitioner.model.Membership
import com.fenrazo.practitioner.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MembershipFragment : Hilt_MembershipFragment() {
    /**
     * viewModels() scopes the view model to this fragment, so the binding, the adapter and the
     * observer all share one instance.
     */
    override val viewModel: MembershipViewModel by viewModels()

    override fun observeUi() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, which
        // matters because these handlers call requireView and findNavController.
        viewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                is MembershipViewModel.MembershipState.Loading -> {
                    showLoading()
                }
                is MembershipViewModel.MembershipState.Loaded -> {
                    hideLoading()
                }
                is MembershipViewModel.MembershipState.EditMembership -> {
                    findNavController().navigate(
                        R.id.action_to_addUpdateMembershipFragment,
                        bundleOf("membership" to it.membership)
                    )
                }
                is MembershipViewModel.MembershipState.ShowRemoveDialogConfirmation -> {
                    showYesNoErrorDialog(getString(R.string.remove_this_membership), null)
                    // The target is stored here so the later dialog result can tell which
                    // membership to remove.
                    membershipToRemove = it.membership
                }
                is MembershipViewModel.MembershipState.RemoveMembership -> {
                    Logger.log("Removing now..#..")
                    hideLoading()
                    // The cast assumes the MembershipAdapter set in onViewCreated.
                    // notifyDataSetChanged redraws every row, because this state carries no
                    // position for the removed item.
                    requireView().findViewById<RecyclerView>(R.id.rcvMembership).apply {
                        (adapter as MembershipAdapter).notifyDataSetChanged()
                    }
                }
                is MembershipViewModel.MembershipState.Error -> {
                    hideLoading()
                    showErrorDialog(it.error) {
                        hideLoading()
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * lateinit: reading this before any ShowRemoveDialogConfirmation has set it throws, so a
     * confirming result must follow the prompt.
     */
    private lateinit var membershipToRemove: Membership
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 7945: request code of the remove confirmation dialog
        if (resultCode == Activity.RESULT_OK && requestCode == 7945) {
            viewModel.removeMembership(membershipToRemove)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // bind returns null for a layout without data binding, and !! turns that into an immediate
        // exception.
        val binding: MembershipBinding = DataBindingUtil.bind(
            inflater.inflate(R.layout.fragment_membership, container, false)
        )!!
        // Giving the binding a lifecycle owner lets LiveData used in the layout refresh the views.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.tvTitle).text =
            getString(R.string.memberships_and_committees)


        requireView().findViewById<RecyclerView>(R.id.rcvMembership).apply {
            this.adapter = MembershipAdapter(viewModel)
        }
        // The fetch runs after the adapter exists and repeats on every view creation, including a
        // return from the back stack.
        viewModel.fetchMemberships()
    }

    override fun setOnClickListeners() {
        requireView().findViewById<ImageButton>(R.id.btnBack).setOnClick {
            findNavController().navigateUp()
        }
    }
}
