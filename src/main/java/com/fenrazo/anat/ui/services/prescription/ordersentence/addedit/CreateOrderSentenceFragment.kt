/*
 * Handles creating, editing and deleting one order sentence. Edit mode is on whenever the
 * navigation argument carries an order sentence. setupViews fills the name field and hands the
 * mapped drug to a child fragment implementing DrugFormInteractor, whose state is read again on
 * submit. Saves and deletes go to this fragment's own view model, and observeUi reacts to its
 * UiState. On success it mirrors the change into a list view model shared across the nav_eps
 * graph, then navigates up and shows the success message.
 */
package com.fenrazo.anat.ui.services.prescription.ordersentence.addedit

import app.core.CreateOrderSentenceFragmentArgs
import com.fenrazo.anat.ui.services.prescription.drugs.form.DrugFormInteractor
import app.core.ErrorDialogListener
import com.fenrazo.practitioner.databinding.FragmentCreateOrderSentenceBinding
import app.core.OrderSentenceListViewModel
import app.core.getYesNoErrorDialogIntent
import app.core.isNotNull
import app.core.onTextChange
import app.core.setHintOnFocus
import app.core.setOnClick
import app.core.checkError
import app.core.showSuccessDialog
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.fenrazo.anat.common.base.fragment.BaseViewModelFragmentWithBinding
import com.fenrazo.anat.common.state.UiState
import com.fenrazo.anat.di.viewmodel.ViewModelFactory
import com.fenrazo.anat.domain.drugs.mapper.mapToDrug
import com.fenrazo.anat.domain.prescription.model.OrderSentence
import com.fenrazo.practitioner.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CreateOrderSentenceFragment : Hilt_CreateOrderSentenceFragment<FragmentCreateOrderSentenceBinding>() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    override val viewModel: CreateOrderSentenceViewModel by viewModels()
    /**
     * Assigned in setupViews and read by the btnNext click handler, so setupViews must run before
     * any submit.
     */
    private lateinit var drugFormInteractor: DrugFormInteractor
    /**
     * Scoped to the nav_eps navigation graph so the list screen sees the same instance. It is
     * built with the injected factory, so first access must come after injection.
     */
    private val sharedViewModel: OrderSentenceListViewModel by navGraphViewModels(R.id.nav_eps) {
        viewModelFactory
    }
    private val args: CreateOrderSentenceFragmentArgs by navArgs()
    /**
     * Recomputed from the arguments on every read, so the mode cannot drift from the screen's
     * input.
     */
    private val isEditMode: Boolean
        get() = args.orderSentence.isNotNull()

    // Activity Result Launcher
    private val deleteConfirmLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only a RESULT_OK answer from the confirmation dialog deletes. An order sentence
                // without an id makes this a no-op.
                args.orderSentence?.id?.let { viewModel.deleteOrderSentence(it) }
            }
        }

    override fun onBind(inflater: LayoutInflater, container: ViewGroup?): FragmentCreateOrderSentenceBinding {
        return FragmentCreateOrderSentenceBinding.inflate(inflater, container, false)
    }

    override fun observeUi() {
        viewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            val isLoading = uiState is UiState.Loading
            // Both buttons stay disabled while loading, which blocks repeated submits or deletes
            // during a request.
            setLoading(isLoading)
            binding?.let { binding ->
                binding.btnDelete.isEnabled = !isLoading
                binding.btnNext.isEnabled = !isLoading
            }
            when (uiState) {
                is UiState.Success -> {
                    // The message resource id decides which list update applies. The second value
                    // carries the saved order sentence for create and update.
                    val (message, data) = uiState.data
                    when (message) {
                        R.string.order_sentence_created_successfully -> {
                            (data as OrderSentence?)?.let { newOrderSentence ->
                                sharedViewModel.insertNewOrderSentence(newOrderSentence)
                            }
                        }

                        // Deletion uses the navigation argument, because the success payload is
                        // not read for this message.
                        R.string.order_sentence_deleted_successfully -> {
                            args.orderSentence?.let { deletedOrderSentence ->
                                sharedViewModel.deleteOrderSentence(deletedOrderSentence)
                            }
                        }

                        R.string.order_sentence_updated_successfully -> {
                            (data as OrderSentence?)?.let { updatedOrderSentence ->
                                sharedViewModel.updateOrderSentence(updatedOrderSentence)
                            }
                        }
                    }
                    // Runs for every Success, including messages matched by no branch above. It
                    // clears the error, leaves the screen and shows the message.
                    clearNameError()
                    navController.navigateUp()
                    showSuccessDialog(message)
                }

                is UiState.Error -> {
                    // Server or network failures are handed to the shared error handling, with
                    // this fragment as the dialog listener.
                    checkError(uiState.error, ErrorDialogListener(this))
                }

                is UiState.ValidationError -> {
                    // Only the field named "order_sentence_name" is shown in the layout.
                    // Validation errors for any other field name are ignored.
                    val formError = uiState.formError
                    binding?.let { binding ->
                        when (formError.fieldName) {
                            "order_sentence_name" -> {
                                binding.tilOrderSentenceName.error =
                                    getString(formError.msgRrsId)
                            }
                        }
                    }
                }

                else -> Unit
            }
        }
    }

    override fun setupViews(): FragmentCreateOrderSentenceBinding? = binding?.apply {
        // In edit mode the title shows the existing name instead of the generic create title.
        val validatedTitle = if (args.orderSentence.isNotNull()) {
            args.orderSentence?.name
        } else {
            getString(R.string.create_order_sentence_title)
        }

        tvTitle.text = validatedTitle
        etOrderSentenceName.setHintOnFocus(R.string.order_sentence_name_hint)
        etOrderSentenceName.setText(args.orderSentence?.name)
        btnNext.text =
            getString(if (isEditMode) R.string.new_order_sentence_save_changes else R.string.create)
        btnDelete.visibility = if (isEditMode) View.VISIBLE else View.GONE
        // The cast requires the fragment in fragment_container_drug_details to implement
        // DrugFormInteractor. Any other fragment there throws a ClassCastException.
        drugFormInteractor =
            childFragmentManager.findFragmentById(R.id.fragment_container_drug_details) as DrugFormInteractor
        args.orderSentence?.mapToDrug()?.let { drugFormInteractor.setDrug(it) }
    }

    override fun setOnTextChangeListeners() = binding?.apply {
        // Typing removes a stale validation error as soon as the name changes.
        etOrderSentenceName.onTextChange { clearNameError() }
    }

    override fun setOnClickListeners() {
        binding?.apply {
            ivClose.setOnClick {
                navController.navigateUp()
            }

            btnNext.setOnClick {
                if (isEditMode) {
                    binding?.let { binding ->
                        val originalOrderSentence = args.orderSentence ?: return@let
                        viewModel.validateOrderSentenceUpdate(
                            originalOrderSentence.id ?: return@let,
                            originalOrderSentence,
                            binding.etOrderSentenceName.text.toString(),
                            drugFormInteractor.getState()
                        )
                    }
                } else {
                    // In create mode only the typed name and the drug form state are sent.
                    // Validation and the create call happen in the view model.
                    binding?.let { binding ->
                        viewModel.validateOrderSentence(
                            binding.etOrderSentenceName.text.toString(),
                            drugFormInteractor.getState()
                        )
                    }
                }
            }

            // Deletion first opens a yes/no dialog. The actual delete happens in
            // deleteConfirmLauncher's result callback.
            btnDelete.setOnClick {
                deleteConfirmLauncher.launch(
                    getYesNoErrorDialogIntent(
                        title = null,
                        message = getString(R.string.delete_order_sentence_confirmation_message),
                        yesButtonText = getString(R.string.delete),
                        noButtonText = getString(R.string.cancel),
                    )
                )
            }
        }
    }

    private fun clearNameError() {
        // Safe-call on binding makes this a no-op once the view is gone.
        binding?.tilOrderSentenceName?.error = null
    }

}
