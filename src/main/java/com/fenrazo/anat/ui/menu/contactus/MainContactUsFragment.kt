/*
 * Contact-us screen that collects a free-text description and a radio choice and sends them to
 * MainContactUsViewModel as a FeedbackRequest. On events, the view model answers with a validation
 * error, shown on the matching field, or with valid inputs, which this fragment turns into a
 * loading indicator and a sendMail call. The send result comes back on uiState: success shows a
 * confirmation dialog, and failure offers a retry that resubmits the current fields through the
 * same path.
 */
package com.fenrazo.anat.ui.menu.contactus

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.core.goToWithClearStack
import app.core.hide
import app.core.hideError
import app.core.onTextChange
import app.core.setHintOnFocus
import app.core.setOnClick
import app.core.showErrorDialog
import app.core.showSuccessDialog
import app.core.showText
import app.core.textString
import com.fenrazo.anat.common.state.UiState
import com.fenrazo.anat.domain.identity.model.ContactUsForm
import com.fenrazo.anat.domain.identity.model.FeedbackRequest
import com.fenrazo.anat.domain.identity.model.FormError
import com.fenrazo.anat.ui.main.MainActivity
import com.fenrazo.practitioner.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_main_contactus.*

@AndroidEntryPoint
class MainContactUsFragment : Hilt_MainContactUsFragment() {

    // Scoped to this fragment by viewModels(), so it outlives view recreation and its LiveData may
    // still hold the last event when a new view starts observing.
    override val viewModel: MainContactUsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_main_contactus, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        edtDescription.setHintOnFocus(R.string.auth_contact_us_description_hint)
    }

    override fun setOnClickListeners() {

        btnBack.setOnClick {
            val navController = findNavController()
            navController.navigateUp()
        }

        // The checked radio button id is passed as it is; RadioGroup reports -1 when nothing is
        // selected, and judging that value is left to the view model.
        btnSubmit.setOnClick {
            viewModel.onFormSubmit(
                FeedbackRequest(
                    description = edtDescription.textString(),
                    selectedRadioButton = radioGroup.checkedRadioButtonId
                )
            )
        }

        // Editing the description or changing the radio choice clears only that input's error, so
        // an old message does not stay after the user corrects the input.
        edtDescription.onTextChange(action = {
            tilDescription.hideError()
        })

        radioGroup.setOnCheckedChangeListener { _, _ ->
            tvRadioGroupError.hide()
        }
    }

    override fun observeUi() {

        // The event already held before observing was handled by an earlier view.
        val staleEvent = viewModel.events.value
        viewModel.events.observe(viewLifecycleOwner) { event ->

            when (event) {

                is MainContactUsViewModel.UiEvent.OnValidFormInputs -> {
                    // LiveData replays its current value to a new observer; skipping the instance
                    // captured above keeps a recreated view from sending the same mail a second
                    // time.
                    if (event === staleEvent) return@observe
                    showLoading()
                    viewModel.sendMail(event.request)
                }

                is MainContactUsViewModel.UiEvent.ShowValidationError -> {

                    val error: FormError = event.error

                    // Only the description key is routed to the text field; every other field name
                    // is shown in the radio group's error text.
                    when (error.fieldName) {
                        ContactUsForm.DESCRIPTION.key -> tilDescription.error = getString(error.msgRrsId)
                        else -> tvRadioGroupError.showText(getString(error.msgRrsId))
                    }

                }
            }
        }

        // Observe UI states
        viewModel.uiState.observe(viewLifecycleOwner) { state ->

            when (state) {
                is UiState.Success<*> -> {
                    hideLoading()
                    showSuccessDialog (R.string.your_submission_received)
                }

                is UiState.Error -> {
                    hideLoading()
                    // Retry rereads both fields at that moment, so edits made since the failed
                    // attempt are included and validated again.
                    showErrorDialog(state.error) {
                        viewModel.onFormSubmit(
                            FeedbackRequest(
                                description = edtDescription.textString(),
                                selectedRadioButton = radioGroup.checkedRadioButtonId
                            )
                        )
                    }
                }

                else -> {}
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only an OK result for request code 1001 leads to navigation; every other result is left
        // to the default handling.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            // Clear the back stack and open the main screen
            goToWithClearStack(MainActivity::class.java)
        }
    }
}
