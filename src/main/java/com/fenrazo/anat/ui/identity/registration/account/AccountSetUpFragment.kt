/*
 * Collects an email, an ID and a birth date for account registration, then drives the registration
 * flow through a RegistrationViewModel shared with the host activity. Tapping Next sends the
 * current inputs for verification. The observed uiState then either shows progress and registers
 * the account, navigates to verification with the returned request, marks a field with its error,
 * or shows an error dialog. The birth date comes back through onActivityResult from the date
 * picker and is held in birthDate until Next is tapped.
 */
package com.fenrazo.anat.ui.identity.registration.account

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.core.checkError
import app.core.disableView
import app.core.enableView
import app.core.formatDate
import app.core.formatDatePair
import app.core.hideError
import app.core.launchDatePicker
import app.core.onTextChange
import app.core.setOnClick
import com.github.razir.progressbutton.hideProgress
import app.core.showErrorDialog
import com.github.razir.progressbutton.showProgress
import app.core.textString
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.fenrazo.anat.common.Language
import com.fenrazo.anat.domain.identity.model.RegistrationInputs
import com.fenrazo.anat.ui.identity.registration.RegistrationViewModel
import com.fenrazo.practitioner.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AccountSetUpFragment :
    Hilt_AccountSetUpFragment() {

    /**
     * Scoped to the activity, so this fragment shares one view model instance with anything else
     * in the same activity that asks for it.
     */
    override val viewModel: RegistrationViewModel by activityViewModels()

    /**
     * first is the text shown in the birth date field, and second is the value sent for
     * verification. It is null until a date is picked and again after the picker reports a clear.
     */
    private var birthDate: Pair<String, String?>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_account_setup, container, false)
    }

    override fun setOnClickListeners() {
        // Editing a field removes any validation error shown on its layout.
        requireView().findViewById<TextInputEditText>(R.id.edtEmail).onTextChange {
            requireView().findViewById<TextInputLayout>(R.id.tilEmail).hideError()
        }
        with(requireView().findViewById<TextInputEditText>(R.id.edtId)) { onTextChange { requireView().findViewById<TextInputLayout>(R.id.tilId).hideError() } }
        requireView().findViewById<AppCompatButton>(R.id.btnNext).setOnClick {
            // Texts are read when Next is tapped. With no date picked, an empty string is sent as
            // birthDate.
            viewModel.verifyRegistrationInputs(
                email = requireView().findViewById<TextInputEditText>(R.id.edtEmail).textString(),
                id = requireView().findViewById<TextInputEditText>(R.id.edtId).textString(),
                birthDate = birthDate?.second.orEmpty()
            )
        }

        requireView().findViewById<TextInputEditText>(R.id.edtBirthDate).setOnClick { launchDatePicker() }
        requireView().findViewById<ImageButton>(R.id.btnBack).setOnClick { onBackPressed() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are handled, so a cancelled picker keeps the previous date.
        if (resultCode == Activity.RESULT_OK) {
            data?.let {
                // Date picker action: 0 = date set, 1 = cleared
                when (it.getIntExtra("action", -1)) {
                    0 -> {
                        // A missing year, month or day extra is read as 0.
                        birthDate = formatDatePair(it.getIntExtra("year", 0), it.getIntExtra("month", 0), it.getIntExtra("day", 0))
                        requireView().findViewById<TextInputEditText>(R.id.edtBirthDate).setText(birthDate?.first)
                        requireView().findViewById<TextInputLayout>(R.id.tilBirthDate).hideError()
                        // For Arabic, only second is replaced, using formatDate on the same year,
                        // month and day. The field was already filled from first at the line
                        // above, so the displayed text is unchanged.
                        if (it.getStringExtra("lang") == Language.AR.value) {
                            birthDate =
                                birthDate?.let { bd ->
                                    bd.copy(
                                        second = formatDate(
                                            it.getIntExtra("year", 0),
                                            it.getIntExtra("month", 0),
                                            it.getIntExtra("day", 0)
                                        )
                                    )
                                }
                        }
                    }

                    // Clearing resets both the field and birthDate, so the next tap on Next sends
                    // an empty birth date.
                    1 -> {
                        requireView().findViewById<TextInputLayout>(R.id.tilBirthDate).hideError()
                        requireView().findViewById<TextInputEditText>(R.id.edtBirthDate).setText("")
                        birthDate = null
                    }

                    else -> {}
                }
            }
        }
    }

    override fun observeUi() {
        // Bound to viewLifecycleOwner, so updates stop arriving once the view is destroyed.
        viewModel.uiState.observe(viewLifecycleOwner) {
            when (it) {
                is RegistrationViewModel.UiState.OnValidInputs -> {
                    // The button stays in its loading state until navigation happens or an error
                    // branch calls hideLoading.
                    showLoading()
                    viewModel.registerAccount(it.request)
                }
                is RegistrationViewModel.UiState.OnRegisterAccount -> {
                    // Passes the request from the state into the verification screen.
                    findNavController().navigate(AccountSetUpFragmentDirections.actionToAccountVerificationFragment(it.request))
                }
                is RegistrationViewModel.UiState.ShowValidationError -> {
                    hideLoading()
                    // The error goes on the layout whose key matches fieldName. A fieldName
                    // matching none of the three keys shows nothing, though loading is already
                    // hidden.
                    when (it.error.fieldName) {
                        RegistrationInputs.EMAIL.key -> {
                            requireView().findViewById<TextInputLayout>(R.id.tilEmail).error = getString(it.error.msgRrsId)
                        }
                        RegistrationInputs.ID.key -> {
                            requireView().findViewById<TextInputLayout>(R.id.tilId).error = getString(it.error.msgRrsId)
                        }

                        RegistrationInputs.BIRTH_DATE.key -> {
                            requireView().findViewById<TextInputLayout>(R.id.tilBirthDate).error = getString(it.error.msgRrsId)
                        }
                    }
                }
                is RegistrationViewModel.UiState.ApiError -> {
                    hideLoading()
                    // The dialog is shown with whatever message checkError passes to the callback.
                    checkError(it.error) { message -> showErrorDialog(message) }
                }
                else -> {}
            }
        }
    }

    /**
     * Shows progress on Next and disables it so it can't be tapped again while the request is
     * pending.
     */
    override fun showLoading(isLoading: Boolean) {
        with(requireView().findViewById<AppCompatButton>(R.id.btnNext)) {
            showProgress()
            disableView()
        }
    }

    override fun hideLoading() {
        with(requireView().findViewById<AppCompatButton>(R.id.btnNext)) {
            // Removes the spinner and puts the R.string.next label back.
            hideProgress(R.string.next)
            enableView()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onBackPressed() {
        // Back always goes to the startup destination through the global action.
        navController.navigate(R.id.action_global_to_startupFragment, Bundle())
    }
}
