/*
 * The view is inflated from its layout, onViewCreated sets the toolbar and fills the field from
 * the "email" argument, the update button hands the field's text to the view model, and observeUi
 * maps each posted state to a spinner, a toast with back navigation, an error dialog, or the
 * field's error text.
 */
package com.fenrazo.anat.ui.profile.email

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.core.setOnClick
import app.core.setUpToolbar
import app.core.showErrorDialog
import app.core.textString
import app.core.toast
import com.fenrazo.anat.ui.widget.dots.DotsLinearLayout
import com.fenrazo.practitioner.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint

/**
 * Changes the practitioner's email from the profile (argument "email": the current one). A valid
 * address is sent; the server's answer closes the screen or shows the error.
 */
@AndroidEntryPoint
class EmailUpdateFragment : Hilt_EmailUpdateFragment() {
    /**
     * viewModels() scopes the view model to this fragment, so it outlives configuration changes
     * but not the screen itself.
     */
    override val viewModel: EmailUpdateViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_email_update, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<DotsLinearLayout>(R.id.app_bar)!!.setUpToolbar(R.string.profile_update_email) {
            findNavController().navigateUp()
        }
        // With no "email" argument the field is set to null and starts empty.
        view.findViewById<TextInputEditText>(R.id.edtEmail)!!.setText(arguments?.getString("email"))
    }

    override fun setOnClickListeners() {
        requireView().findViewById<AppCompatButton>(R.id.btnUpdate)!!.setOnClick {
            // The text is read at click time, so the latest input is sent; any check happens in
            // the view model, which answers with ShowEmailError.
            viewModel.updateEmail(requireView().findViewById<TextInputEditText>(R.id.edtEmail)!!.textString())
        }
    }

    override fun observeUi() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // requireView calls below always have a view.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is EmailUpdateViewModel.EmailUpdateState.Loading -> showLoading()
                is EmailUpdateViewModel.EmailUpdateState.Loaded -> {
                    hideLoading()
                    toast(getString(R.string.email_has_been_updated))
                    findNavController().navigateUp()
                }
                is EmailUpdateViewModel.EmailUpdateState.Error -> {
                    hideLoading()
                    // The dialog's callback does nothing, so the user stays on the screen and can
                    // try again.
                    showErrorDialog(state.error) { }
                }
                is EmailUpdateViewModel.EmailUpdateState.ShowEmailError ->
                    requireView().findViewById<TextInputLayout>(R.id.tilEmail)!!.error =
                        if (state.isVisible) getString(R.string.auth_contact_us_email_warning) else null
            }
        }
    }
}
