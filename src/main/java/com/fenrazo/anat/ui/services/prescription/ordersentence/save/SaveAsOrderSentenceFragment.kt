/*
 * Lets the user name an order sentence for the drug passed in the navigation arguments, prefilling
 * the name with the drug's display name. Pressing save either posts a validation error for an
 * empty name or asks the view model to create the order sentence from the name and drug. One
 * observer of the view model's UI state then drives the loading indicator, the field error, error
 * handling, and closing the screen with a success dialog.
 */
package com.fenrazo.anat.ui.services.prescription.ordersentence.save

import com.fenrazo.practitioner.databinding.FragmentSaveAsOrderSentenceBinding
import app.core.OrderSentenceTextChangeListener
import app.core.SaveAsOrderSentenceArgs
import app.core.SaveOrderSentenceNameListener
import app.core.onTextChange
import app.core.setOnClick
import app.core.checkError
import app.core.showSuccessDialog

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

import com.fenrazo.anat.common.base.fragment.BaseViewModelFragmentWithBinding
import com.fenrazo.anat.common.state.UiState
import com.fenrazo.anat.domain.identity.model.FormError
import com.fenrazo.anat.ui.services.prescription.ordersentence.addedit.CreateOrderSentenceViewModel
import com.fenrazo.practitioner.R

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SaveAsOrderSentenceFragment: Hilt_SaveAsOrderSentenceFragment<FragmentSaveAsOrderSentenceBinding>() {

    private val navArgs: SaveAsOrderSentenceArgs by navArgs()
    /**
     * viewModels() scopes this view model to the fragment, so its state lasts only as long as this
     * screen.
     */
    override val viewModel: CreateOrderSentenceViewModel by viewModels()

    override fun onBind(inflater: LayoutInflater, container: ViewGroup?) = FragmentSaveAsOrderSentenceBinding.bind(
        inflater.inflate(R.layout.fragment_save_as_order_sentence, container, false)
    )

    override fun setOnTextChangeListeners() = binding?.apply {
        etOrderSentenceName.onTextChange(action = OrderSentenceTextChangeListener(this))
    }

    override fun setupViews() = binding?.apply {
        // The user may keep this prefilled name or edit it before saving.
        etOrderSentenceName.setText(navArgs.drug.displayName)
    }

    override fun setOnClickListeners() {
        binding?.apply {
            ivClose.setOnClick {
                navController.popBackStack()
            }

            btnSave.setOnClick {
                // the binding is looked up again when the click happens
                binding?.apply {
                    // The text is not trimmed, so only a completely empty field takes the
                    // validation branch.
                    val (name, drug) = etOrderSentenceName.text.toString() to navArgs.drug
                    when {
                        // The field name "order_sentence_name" must match the one checked in
                        // observeUi, or the error never reaches the text input layout.
                        name.isEmpty() -> viewModel.uiStateEvent.value = UiState.ValidationError(formError = FormError(
                            fieldName = "order_sentence_name",
                            msgRrsId = R.string.validation_necessary_error
                        ))
                        else -> viewModel.performCreateOrderSentence(name, drug)
                    }
                }
            }
        }
    }

    override fun observeUi() {
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            setLoading(state is UiState.Loading)
            when (state) {
                is UiState.Success -> {
                    // Clears any earlier validation message before the screen is popped.
                    binding?.tilOrderSentenceName?.error = null
                    navController.popBackStack()
                    // The first element of the success data is the message resource.
                    showSuccessDialog(state.data.first)
                }
                is UiState.Error -> checkError(state.error, SaveOrderSentenceNameListener(
                    this
                ))
                is UiState.ValidationError -> when (state.formError.fieldName) {
                    "order_sentence_name" -> binding?.tilOrderSentenceName?.error = getString(state.formError.msgRrsId)
                    else -> Unit
                }
                else -> Unit
            }
        }
    }
}
