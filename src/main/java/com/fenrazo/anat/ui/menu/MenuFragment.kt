/*
 * Menu screen for a signed-in practitioner that shows their name, specialty and avatar and links
 * to profile, info pages, language and logout. The view model's LiveData streams drive the UI.
 * Practitioner info fills the header, navigation events pick a destination, and logout state
 * toggles loading before the jump to sign-in. Logout is a round trip: a yes/no dialog activity is
 * started for a result, and a confirmed result calls the view model's logout, whose state the
 * observer then handles.
 */
package com.fenrazo.anat.ui.menu

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.core.changeLanguage
import app.core.goToWithClearStack
import app.core.isEnglishLocale
import app.core.setOnClick
import com.fenrazo.anat.common.state.UiState
import com.fenrazo.anat.data.common.mappers.isFemale
import com.fenrazo.anat.ui.dialog.ActivityDialogYesNo
import com.fenrazo.anat.ui.identity.AuthenticationActivity
import com.fenrazo.anat.ui.main.MainActivity
import com.fenrazo.anat.ui.profile.ProfileActivity
import com.fenrazo.practitioner.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_menu.*

@AndroidEntryPoint
class MenuFragment : Hilt_MenuFragment() {
    //*********************************************************************************************
    //region> Properties
    override val viewModel by viewModels<MenuViewModel>()
    //endregion
    //*********************************************************************************************
    //region> Initialization and Configuration Functions
    override fun observeUi() {
        with(viewModel) {
            // Any state other than Loading, whatever its outcome, hides the loader and starts
            // AuthenticationActivity with the back stack cleared.
            logoutState.observe(viewLifecycleOwner) { state ->
                when (state) {
                    is UiState.Loading -> showLoading()
                    else -> {
                        hideLoading()
                        goToWithClearStack(AuthenticationActivity::class.java)
                    }
                }
            }
            // Only Success updates the header; other states leave the previous values in place.
            practitionerInfo.observe(viewLifecycleOwner) { state ->
                when (state) {
                    is UiState.Success -> {
                        // Data may be null, and the safe calls then set null text.
                        txtName.text = state.data?.fullNameLocale
                        txtSpecialty.text = state.data?.specialityLocale
                        // Only the female case swaps the image, so other gender codes keep the
                        // avatar set in the layout.
                        if (state.data?.genderCode.isFemale())
                            imgAvatar.setImageResource(R.drawable.ic_profile_female)
                    }
                    else -> Unit
                }
            }
            // These events come from view model calls such as openContactUs.
            navigationEvent.observe(viewLifecycleOwner) { event ->
                when (event) {
                    is MenuViewModel.NavigationEvent.EmailForceUpdate -> navController.navigate(R.id.action_to_emailForceUpdateFragment)
                    is MenuViewModel.NavigationEvent.ContactUs -> navController.navigate(R.id.action_to_contactUs)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or dismissed dialog leaves the user on the menu without logging out.
        if (resultCode == Activity.RESULT_OK) {
            // The request code must match the one passed to startActivityForResult for the logout
            // dialog.
            when (requestCode) {
                // Logout confirmed in the yes/no dialog
                9874 -> viewModel.logout()
            }
        }
    }

    // Closes the host activity rather than popping a fragment, and mirrors the slide direction for
    // non-English locales.
    override fun onBackPressed() {
        activity?.finish()
        activity?.overridePendingTransition(
            if (isEnglishLocale()) R.anim.enter_right_to_left else R.anim.enter_left_to_right,
            if (isEnglishLocale()) R.anim.exit_left_to_right else R.anim.exit_right_to_left
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_menu, container, false)
    }

    override fun setOnClickListeners() {
        // Dismiss reuses the back behaviour, so both exit the same way.
        btnDismiss.setOnClick { onBackPressed() }
        llProfile.setOnClick {
            with(requireActivity()) {
                startActivity(Intent(this, ProfileActivity::class.java))
            }
        }
        llAbout.setOnClick { findNavController().navigate(R.id.action_to_about_us) }
        // Goes through the view model, which answers with a ContactUs navigation event.
        llContactUs.setOnClick { viewModel.openContactUs() }
        llPrivacyPolicy.setOnClick { findNavController().navigate(R.id.action_to_privacy_policy_activity) }
        llTermsOfUse.setOnClick { findNavController().navigate(R.id.action_to_terms_activity) }
        // The language is switched first, then MainActivity restarts on a cleared stack so no old
        // screen stays in the previous language.
        llLanguage.setOnClick {
            changeLanguage()
            goToWithClearStack(MainActivity::class.java)
        }
        llLogout.setOnClick {
            val message = getString(R.string.dialog_hint_confirmation_logout)
            val intent = Intent(requireContext(), ActivityDialogYesNo::class.java)
            // REORDER_TO_FRONT brings an already running dialog activity forward instead of
            // stacking another copy.
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            // The confirmation text travels under the "message" extra key.
            intent.putExtra("message", message)
            startActivityForResult(intent, 9874)
        }
    }
//endregion
//*********************************************************************************************
//region> Disposable Functions
    override fun onDestroyView() {
        super.onDestroyView()
    }
//endregion
//*********************************************************************************************

    companion object {
        const val ZERO = 0
    }
}
