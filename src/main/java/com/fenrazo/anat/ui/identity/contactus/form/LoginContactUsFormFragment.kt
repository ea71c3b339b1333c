/*
 * Collects a contact-us form, hands it to LoginContactUsFormViewModel on submit and reacts to what
 * the view model publishes. Submit builds a FeedbackRequest from the fields and the navigation
 * argument and passes it to onSubmit. The view model answers on eventsLiveData with either valid
 * inputs, which the fragment sends back through sendFeedback behind a loading indicator, or a
 * validation error for one field. The outcome then arrives on uiStateLiveData and is shown as a
 * success or error dialog, while editing a field clears that field's error.
 */
package com.fenrazo.anat.ui.identity.contactus.form

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.core.LoginContactUsFormFragmentArgs
import app.core.hide
import app.core.hideError
import app.core.onTextChange
import app.core.setHintOnFocus
import app.core.setOnClick
import app.core.showErrorDialogWithRetry
import app.core.showSuccessDialog
import app.core.showText
import app.core.textString
import com.fenrazo.anat.common.state.UiState
import com.fenrazo.anat.domain.identity.model.ContactUsForm
import com.fenrazo.anat.domain.identity.model.FeedbackRequest
import com.fenrazo.practitioner.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_login_contact_us_form.*

@AndroidEntryPoint
class LoginContactUsFormFragment : Hilt_LoginContactUsFormFragment() {
    // The view model is scoped to this fragment rather than to its view, so its LiveData values
    // can outlive the views that observed them.
    private val viewModelDelegate: Lazy<LoginContactUsFormViewModel> = viewModels()
    override val viewModel: LoginContactUsFormViewModel
        get() = viewModelDelegate.value

    // Arguments are read lazily. The licence number is only taken at submit time.
    private val navArgsDelegate = navArgs<LoginContactUsFormFragmentArgs>()

    // Only a RESULT_OK result for request code 1001 moves to the startup destination; any other
    // request code, or a cancelled result, is ignored.
    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        super.onActivityResult(requestCode, resultCode, resultData)
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            findNavController().navigate(ActionOnlyNavDirections(R.id.action_global_to_startupFragment))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_login_contact_us_form, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        edtDescription.setHintOnFocus(R.string.auth_contact_us_description_hint)
    }

    override fun observeUi() {

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed. This
        // avoids stacking observers when the view is recreated.
        // The event already held before observing was handled by an earlier view.
        val staleEvent = viewModel.eventsLiveData.value
        viewModel.eventsLiveData.observe(viewLifecycleOwner, object : Observer<LoginContactUsFormViewModel.FormEvent> {
            override fun onChanged(event: LoginContactUsFormViewModel.FormEvent) {

                when (event) {
                    is LoginContactUsFormViewModel.FormEvent.OnValidFormInputs -> {
                        // The check is by reference, so only the exact instance held before
                        // observing is skipped. A later event still goes through even when its
                        // request is equal. Without this check, recreating the view would replay
                        // the held event and send the same feedback again.
                        if (event === staleEvent) return
                        showLoading()
                        viewModel.sendFeedback(event.request)
                    }
                    is LoginContactUsFormViewModel.FormEvent.ShowValidationError -> {
                        // The error's fieldName is compared with each ContactUsForm key in turn,
                        // and the first match picks the input layout that shows the message.
                        val field = event.error.fieldName
                        when {
                            field.equals(ContactUsForm.NAME.key) -> {
                                tilName.error = getString(event.error.msgRrsId)
                            }
                            field.equals(ContactUsForm.EMAIL.key) -> {
                                tilEmail.error = getString(event.error.msgRrsId)
                            }
                            field.equals(ContactUsForm.PHONE_NUMBER.key) -> {
                                tilMobileNumber.error = getString(event.error.msgRrsId)

                            }
                            field.equals(ContactUsForm.DESCRIPTION.key) -> {
                                tilDescription.error = getString(event.error.msgRrsId)

                            }
                            else -> {
                                // Any other field is the category radio group
                                tvRadioGroupError.showText(getString(event.error.msgRrsId))
                            }
                        }
                    }
                }
            }
        })

        viewModel.uiStateLiveData.observe(viewLifecycleOwner, object : Observer<UiState<Unit>> {
            override fun onChanged(state: UiState<Unit>) {
                // Any state other than Success or Error changes nothing here, because the loading
                // indicator is started by the valid-inputs event instead.
                when (state) {
                    is UiState.Success -> {
                        hideLoading()
                        showSuccessDialog(R.string.your_submission_received)
                    }
                    is UiState.Error -> {
                        hideLoading()
                        // Retrying submits the form again as it reads then.
                        showErrorDialogWithRetry(
                            state.error
                        ) {
                            // The click handler reads the fields again and the request goes back
                            // through onSubmit, so it is checked before anything is resent.
                            btnSubmit.performClick()
                        }
                    }
                    else -> {
                    }
                }
            }
        })
    }

    override fun setOnClickListeners() {
        btnCancel.setOnClick {
            findNavController().navigateUp()
        }
        // Every field is read when the button is clicked. The mobile number is sent as the text
        // "966" followed by whatever was typed. selectedRadioButton is the checked view id, which
        // RadioGroup reports as -1 when nothing is checked.
        btnSubmit.setOnClick {
            viewModel.onSubmit(
                FeedbackRequest(
                    licenseNumber = navArgsDelegate.value.licenseNumber,
                    name = edtName.textString,
                    email = edtEmail.textString,
                    phoneNumber = "966" + edtMobileNumber.textString,
                    description = edtDescription.textString,
                    selectedRadioButton = radioGroup.checkedRadioButtonId
                )
            )
        }

        // Each layout's error is cleared only by edits to its own field, so the other fields keep
        // their errors until they are edited.
        edtName.onTextChange {
            tilName.hideError()
        }

        edtEmail.onTextChange {
            tilEmail.hideError()
        }

        edtMobileNumber.onTextChange {
            tilMobileNumber.hideError()
        }

        edtDescription.onTextChange {
            tilDescription.hideError()
        }

        // Any change of selection hides the category error, whichever button ends up checked.
        radioGroup.setOnCheckedChangeListener { _, _ ->
            tvRadioGroupError.hide()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
