/*
 * Drives the password step of account registration: the user types and confirms a password, the
 * create button checks it locally, and a RegistrationViewModel turns the result into UI states
 * observed here. A valid password comes back as OnValidPassword, whose handler shows progress on
 * the create button and calls createAccount with the email carried in the navigation arguments.
 * Validation errors are routed to one of two input layouts, and API errors open a dialog with a
 * retry action. The view model comes from the hosting activity's store and factory, so its state
 * can outlive this fragment.
 */
package com.fenrazo.anat.ui.identity.registration.password

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.NavArgsLazy
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.fenrazo.anat.domain.identity.model.FormError
import com.fenrazo.anat.domain.identity.model.RegistrationInputs
import com.fenrazo.anat.ui.identity.registration.RegistrationViewModel
import com.fenrazo.anat.ui.main.MainActivity
import com.fenrazo.practitioner.R
import dagger.hilt.android.AndroidEntryPoint
import app.core.AccountPasswordSetUpFragmentArgs
import androidx.navigation.fragment.NavHostFragment
import app.core.disableView
import app.core.enableView
import app.core.goToWithClearStack
import app.core.hideError
import app.core.isPasswordValid
import app.core.onTextChange
import app.core.setOnClick
import com.github.razir.progressbutton.hideProgress
import app.core.showApiErrorDialog
import com.github.razir.progressbutton.showProgress
import app.core.showSuccessDialog
import app.core.textString

@AndroidEntryPoint
class AccountPasswordSetUpFragment : Hilt_AccountPasswordSetUpFragment() {
    /**
     * Resolved lazily from the activity's ViewModelStore and default factory, so the instance
     * belongs to the activity and can be shared with other fragments it hosts.
     */
    override val viewModel: RegistrationViewModel by createViewModelLazy(
        RegistrationViewModel::class,
        ViewModelStoreSupplier(this),
        factoryProducer = ViewModelFactorySupplier(this)
    )
    /**
     * Lazily reads the navigation arguments, and first access throws if the fragment has no
     * arguments bundle; registerRequest supplies the email used for account creation.
     */
    private val args by NavArgsLazy(AccountPasswordSetUpFragmentArgs::class, NavArgsSupplier(this))


    override fun observeUi() {
        // Observing with the view lifecycle stops updates once the view is destroyed, so the
        // requireView calls in the handlers below have a view to work on.
        viewModel.uiState.observe(viewLifecycleOwner) {
            when (it) {
                is RegistrationViewModel.UiState.Loading -> {
                    showSuccessDialog(
                        viewLifecycleOwner = this@AccountPasswordSetUpFragment,
                        titleId = R.string.welcome_to_anat,
                    )
                }
                is RegistrationViewModel.UiState.OnValidPassword -> {
                    showLoading()
                    // The email comes from the navigation arguments, and the password comes from
                    // the state, which holds the value that passed the click-time checks.
                    viewModel.createAccount(
                        email = args.registerRequest.email,
                        password = it.password
                    )
                }
                is RegistrationViewModel.UiState.ShowValidationError -> {
                    hideLoading()
                    it.error.run {
                        // Only the password key targets tilPassword, and any other field name,
                        // including the confirmation key, lands on tilConfirmedPass.
                        if (fieldName == RegistrationInputs.PASSWORD.key)
                            requireView().findViewById<TextInputLayout>(R.id.tilPassword).apply {
                                error = getString(msgRrsId)
                            }
                        else
                            requireView().findViewById<TextInputLayout>(R.id.tilConfirmedPass).apply {
                                error = getString(msgRrsId)
                            }
                    }
                }
                is RegistrationViewModel.UiState.ApiError -> {
                    hideLoading()
                    showApiErrorDialog(
                        fragment = this@AccountPasswordSetUpFragment,
                        message = it.error,
                        retryAction = {
                            viewModel.createAccount(
                                email = args.registerRequest.email,
                                password = requireView().findViewById<TextInputEditText>(R.id.edtPassword).textString
                            )
                        }
                    )
                }
                else -> {}
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The app moves on only for an OK result with request code 1001, and it then opens
        // MainActivity through goToWithClearStack.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001)
            goToWithClearStack(MainActivity::class.java)
    }
    override fun setOnClickListeners() {
        requireView().run {
            // Editing either field clears the error on its own layout, so a message from a failed
            // submit goes away once the user types.
            findViewById<TextInputEditText>(R.id.edtPassword).onTextChange {
                findViewById<TextInputLayout>(R.id.tilPassword).hideError()
            }
            findViewById<TextInputEditText>(R.id.edtConfirmedPass).onTextChange {
                findViewById<TextInputLayout>(R.id.tilConfirmedPass).hideError()
            }
            findViewById<AppCompatButton>(R.id.btnCreateAccount).setOnClick {
                val password = findViewById<TextInputEditText>(R.id.edtPassword).textString
                val confirmedPassword = findViewById<TextInputEditText>(R.id.edtConfirmedPass).textString
                // Checks run in order and report one error per click. For example, "ab" against
                // "cd" yields invalid_password when "ab" fails isPasswordValid, even though the
                // two also differ. Only a valid, matching pair reaches onValidPassword.
                when{
                    !isPasswordValid(password) -> viewModel.showValidationError(
                        FormError(RegistrationInputs.PASSWORD.key, R.string.invalid_password)
                    )
                    password != confirmedPassword -> viewModel.showValidationError(FormError(
                        RegistrationInputs.CONFIRMED_PASSWORD.key, R.string.invalid_pass_confirmation)
                    )
                    else -> viewModel.onValidPassword(password)
                }
            }
            findViewById<ImageButton>(R.id.btnBack).setOnClick {
                NavHostFragment.findNavController(this@AccountPasswordSetUpFragment).navigateUp()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_account_pass_setup, container, false)

    /**
     * Whatever show is, the create button gets a progress indicator and is disabled, which blocks
     * repeated submissions while the request runs.
     */
    override fun showLoading(show: Boolean) {
        requireView().findViewById<AppCompatButton>(R.id.btnCreateAccount).run {
            showProgress()
            disableView()
        }
    }

    override fun hideLoading() {
        requireView().findViewById<AppCompatButton>(R.id.btnCreateAccount).run {
            // Undoes showLoading by restoring the button's next label and re-enabling it, which is
            // what allows a resubmission after an error.
            hideProgress(R.string.next)
            enableView()
        }
    }
}
