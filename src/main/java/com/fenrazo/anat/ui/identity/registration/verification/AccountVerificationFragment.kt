/*
 * Runs the SMS verification step of registration: it shows the number the code went to, sends the
 * entered code to the activity-shared RegistrationViewModel and reacts to its uiState and otpTimer
 * streams. The verify button, the keyboard Done action and the error dialog's retry each call
 * showLoading and then verifyCode. Idle, InvalidCode and ApiError put the button back through
 * hideLoading. VerifySuccess passes the request from the navigation args on to password set-up.
 * The resend link is disabled while the timer text is non-blank.
 */
package com.fenrazo.anat.ui.identity.registration.verification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.core.*
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.fenrazo.anat.ui.identity.registration.RegistrationViewModel
import com.fenrazo.practitioner.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AccountVerificationFragment : Hilt_AccountVerificationFragment() {

    /**
     * Scoped to the hosting activity, so this screen and the other registration screens in that
     * activity share one view model instance.
     */
    override val viewModel : RegistrationViewModel by activityViewModels()

    /**
     * The request that came with navigation is only read here: it is shown as the phone number and
     * passed on unchanged on success.
     */
    private val args: VerificationArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_account_sms_verify, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The mobile number from the request is normalized to a plus-prefixed form before it goes
        // into the message template.
        requireView().findViewById<TextView>(R.id.txtMobileNumber).text = getString(
            R.string.txt_sms_verify,
            args.request.mobile.normalizePhoneWithPlus()
        )

        requireView().findViewById<TextInputEditText>(R.id.edtVerifyCode)?.setHintOnFocus(R.string.verification_code_hint)

        // The code was sent by the register call; this starts its resend countdown, again on every
        // view creation, including a return from the back stack.
        viewModel.restartOtpTimer()
    }

    override fun observeUi() {
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            when (state) {

                is RegistrationViewModel.UiState.Idle -> hideLoading()

                is RegistrationViewModel.UiState.VerifySuccess -> {
                    // The request from the navigation args goes on under the key registerRequest,
                    // so the password screen gets the data collected before verification.
                    findNavController().navigate(
                        R.id.action_to_accountPasswordSetUpFragment, bundleOf(
                            "registerRequest" to args.request
                        )
                    )
                }

                // The error is set on the TextInputLayout and stays until the user edits the code,
                // when the text-change listener below hides it.
                RegistrationViewModel.UiState.InvalidCode -> {
                    hideLoading()
                    requireView().findViewById<TextInputLayout>(R.id.tilVerifyCode).apply {
                        error = getString(R.string.invalid_verification_code)
                    }
                }

                is RegistrationViewModel.UiState.ApiError -> {
                    hideLoading()
                    // Retrying sends the code the field holds then.
                    showErrorDialogWithRetry(state.error) {
                        showLoading()
                        viewModel.verifyCode(requireView().findViewById<TextInputEditText>(R.id.edtVerifyCode).textString())
                    }
                }

                else -> {}
            }
        }

        // A blank timer text means a new code may be requested again
        viewModel.otpTimer.observe(viewLifecycleOwner) { remaining ->
            if (remaining.isNullOrBlank()) {
                requireView().findViewById<TextView>(R.id.outputResendTimer).hide()
                requireView().findViewById<TextView>(R.id.txtRequestCode).enableView()
            } else {
                requireView().findViewById<TextView>(R.id.outputResendTimer)
                    .showText(getString(R.string.resend_expire_msg, remaining))
                requireView().findViewById<TextView>(R.id.txtRequestCode).disableView()
            }
        }
    }

    override fun setOnClickListeners() {

        requireView().findViewById<AppCompatButton>(R.id.btnVerify).setOnClick {
            showLoading()
            viewModel.verifyCode(requireView().findViewById<TextInputEditText>(R.id.edtVerifyCode).textString())
        }

        requireView().findViewById<TextInputEditText>(R.id.edtVerifyCode).run {
            onTextChange { requireView().findViewById<TextInputLayout>(R.id.tilVerifyCode).hideError() }
            // Verification starts only while the verify button is enabled, and showLoading
            // disables it, so pressing Done during a pending request sends nothing more.
            setOnDoneClick {
                if (requireView().findViewById<AppCompatButton>(R.id.btnVerify).isEnabled) {
                    showLoading()
                    viewModel.verifyCode(requireView().findViewById<TextInputEditText>(R.id.edtVerifyCode).textString())
                }
            }
        }

        requireView().findViewById<TextView>(R.id.txtRequestCode).setOnClick {
            // Clears the earlier entry before a new code is requested.
            requireView().findViewById<TextInputEditText>(R.id.edtVerifyCode).apply {
                text?.clear(); error = null
            }
            // This reuses the verify button's loading state, so verifying is blocked until a
            // uiState branch calls hideLoading.
            showLoading()
            viewModel.resendCode()
        }

        requireView().findViewById<ImageButton>(R.id.btnBack).setOnClick {
            findNavController().popBackStack()
        }
    }

    /**
     * Loading is shown only on the verify button: a progress indicator replaces its label and the
     * button is disabled; isBlocking does not change this.
     */
    override fun showLoading(isBlocking: Boolean) {
        requireView().findViewById<AppCompatButton>(R.id.btnVerify).apply {
            showProgress()
            disableView()
        }
    }

    /**
     * Restores the label to R.string.next and re-enables the button, which the Done handler checks
     * before verifying.
     */
    override fun hideLoading() {
        requireView().findViewById<AppCompatButton>(R.id.btnVerify).apply {
            hideProgress(R.string.next)
            enableView()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
