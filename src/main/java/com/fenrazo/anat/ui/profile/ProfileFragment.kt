/*
 * Shows a practitioner's profile: license status, personal details, a one-item publication preview
 * and a list of memberships, and links to their edit screens. Each time the view is created,
 * loadProfile is called, and six view-model LiveData streams are observed with viewLifecycleOwner;
 * each observer writes its data into views it looks up by id. The mobile, email and bio TextViews
 * also act as shared state: the update buttons read their current text and pass it as a navigation
 * argument. License renewal goes out through renewLicense, and its result comes back on the
 * message stream, which shows a success dialog or an error dialog with retry.
 */
package com.fenrazo.anat.ui.profile

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.core.DateUtils2
import app.core.Logger
import app.core.Helpers.calculateDaysLeft
import app.core.Helpers.getFormattedDate
import app.core.hide
import app.core.licenseUsageRatio
import app.core.normalizePhoneWithPlus
import app.core.onRefresh
import app.core.removePlusSign
import app.core.setOnClick
import app.core.setTextAndDrawableEnabled
import app.core.show
import app.core.showErrorDialog
import app.core.showSuccessDialog
import app.core.yearsSince
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.fenrazo.anat.common.state.UiState
import com.fenrazo.anat.domain.practitioner.model.PractitionerMembershipKt.toRoleStringResource
import com.fenrazo.anat.domain.practitioner.model.PratitionerpublicationsKt.toTypeOfPublication
import com.fenrazo.anat.ui.widget.image.CircleImageView
import com.fenrazo.anat.ui.widget.image.OutputCountdown
import com.fenrazo.practitioner.R
import dagger.hilt.android.AndroidEntryPoint
import java.text.ParseException

@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment() {
    /**
     * The ViewModel is scoped to this fragment, so it outlives view recreation but not the
     * fragment itself.
     */
    override val viewModel by viewModels<ProfileViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, not only the first, so the profile is fetched again
        // whenever the view is rebuilt.
        viewModel.loadProfile()
    }

    override fun setOnClickListeners() {
        // With view?.apply, no listener is attached if the view does not exist yet.
        view?.apply {
            findViewById<ImageButton>(R.id.btnClose).setOnClick {
                requireActivity().finish()
            }
            findViewById<AppCompatButton>(R.id.btnAddPublication).setOnClick {
                findNavController().navigate(
                    R.id.action_to_addUpdatePublicationFragment,
                    Bundle().apply {
                        // The key is put with a null value rather than left out, so the
                        // destination's bundle always contains "publication".
                        putParcelable("publication", null)
                    }
                )
            }
            findViewById<AppCompatButton>(R.id.btnMorePublications).setOnClick {
                findNavController().navigate(R.id.action_to_publicationFragment)
            }

            findViewById<AppCompatButton>(R.id.btnAddMembership).setOnClick {
                findNavController().navigate(
                    R.id.action_to_addUpdateMembershipFragment,
                    Bundle().apply {
                        putParcelable("membership", null)
                    }
                )
            }

            findViewById<AppCompatButton>(R.id.btnMoreMemberships).setOnClick {
                findNavController().navigate(R.id.action_profileFragment2_to_membershipFragment)
            }
            findViewById<TextView>(R.id.tvRefresh).setOnClick {
                // This gives no direct feedback; the outcome arrives through the message observer
                // in observeUi.
                viewModel.renewLicense()
            }
            findViewById<FloatingActionButton>(R.id.btnEditAbout).setOnClick {
                bioFragment()
            }
            findViewById<AppCompatButton>(R.id.btnUpdatePhone).setOnClick {
                mobileUpdateFragment()
            }
            findViewById<AppCompatButton>(R.id.btnUpdateEmail).setOnClick {
                emailUpdateFragment()
            }

            findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).onRefresh(lifecycleScope) {

                // The pull spinner is stopped straight away; progress after that is shown through
                // setLoading in the fullInfo observer, which also clears isRefreshing on success.
                findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
                viewModel.loadProfile()
            }
        }
    }

    private fun mobileUpdateFragment() {
        // Navigating with an action that is not defined on the current destination throws, so this
        // check ignores a second tap that lands after navigation has already left this screen.
        if (navController.currentDestination?.id == R.id.profileFragment2) {
            // The displayed number was given a plus sign by normalizePhoneWithPlus in the
            // personalInfo observer. It is stripped again here, so the edit screen gets the number
            // without it. The !! throws if the view is gone.
            val mobile =
                view?.findViewById<TextView>(R.id.txtMobile)?.text!!.toString()
                    .removePlusSign()
            val bundle = Bundle().apply {
                putString("mobile", mobile)
            }
            findNavController().navigate(R.id.action_to_mobileUpdateFragment, bundle)
        }
    }

    private fun emailUpdateFragment() {
        if (navController.currentDestination?.id == R.id.profileFragment2) {
            val email =
                view?.findViewById<TextView>(R.id.txtEmail)?.text!!.toString()
            val bundle = Bundle().apply {
                putString("email", email)
            }
            findNavController().navigate(R.id.action_to_emailUpdateFragment, bundle)
        }
    }

    private fun bioFragment() {
        // The bio is taken from whatever is on screen, so before personalInfo succeeds this passes
        // the layout's initial text.
        val bioText = view?.findViewById<TextView>(R.id.txtBioDescription)?.text!!.toString()
        val bundle = Bundle().apply {
            putString("bio", bioText)
        }
        findNavController().navigate(R.id.action_to_bioFragment, bundle)
    }

    @SuppressLint("SetTextI18n")
    override fun observeUi() {
        // Only Success is handled; Loading and Error leave these fields unchanged, and the loading
        // indicator and error dialog come from the fullInfo observer.
        viewModel.personalInfo.observe(viewLifecycleOwner) { v ->
            if (v is UiState.Success) {
                v.data?.let {
                    it.bio.let { t ->
                        view?.findViewById<TextView>(R.id.txtBioDescription)?.text = t
                    }
                    it.email.let { t ->
                        view?.findViewById<TextView>(R.id.txtEmail)?.text = t
                    }
                    it.phoneNumber.normalizePhoneWithPlus().let { t ->
                        view?.findViewById<TextView>(R.id.txtMobile)?.text = t
                    }
                    it.dateOfBirth.let { t ->
                        view?.findViewById<TextView>(R.id.txtDateOfBirth)?.text = "($t)"
                    }
                    it.dateOfBirth.let { t ->
                        val cal = DateUtils2.parseCalendar(t)
                        val age = yearsSince(cal)
                        view?.findViewById<TextView>(R.id.txtAge)?.text =
                            age.toString()
                    }
                }
            }
        }
        viewModel.fullInfo.observe(viewLifecycleOwner) { state ->
            setLoading(state is UiState.Loading)
            if (state is UiState.Success) {
                state.data?.let { it ->
                    view?.apply {
                        findViewById<TextView>(R.id.txtId).text = it.nationalId
                        findViewById<TextView>(R.id.txtSpeciality).text = it.specialityLocale

                        findViewById<TextView>(R.id.txtFullName).text =
                            "${it.firstNameLocale} ${it.lastNameLocale}"
                        findViewById<TextView>(R.id.txtSubTitle).text =
                            it.specialityLocale
                        findViewById<TextView>(R.id.txtRegNum).text =
                            it.registrationNumber
                        findViewById<TextView>(R.id.txtClassification).text =
                            it.categoryLocale
                        findViewById<TextView>(R.id.txtGender).text =
                            it.genderLocale
                        findViewById<TextView>(R.id.txtNationality).text =
                            it.nationalityLocale
                        // A ParseException from the license date helpers is only logged. Fields
                        // already set above stay filled; the countdown, refresh controls and swipe
                        // indicator below the failing call are not updated.
                        try {
                            //  View Rendering
                            findViewById<TextView>(R.id.txtExpirationDate).text =
                                getFormattedDate(it.licenseExpiry)

                            // daysLeft and the used share of the issue-to-expiry span are both
                            // passed to the countdown widget, which draws them together.
                            val daysLeft = calculateDaysLeft(it.licenseExpiry)
                            val usedRatio = licenseUsageRatio(
                                expiryDate = it.licenseExpiry, issueDate = it.licenseIssued
                            )
                            findViewById<OutputCountdown>(R.id.imgCountDown).updateValue(
                                daysLeft, usedRatio
                            )
                            val refreshTv = view?.findViewById<TextView>(R.id.tvRefresh)
                            refreshTv?.isVisible = it.isLicenseRefreshVisible
                            refreshTv?.isEnabled = it.isLicenseRefreshEnabled
                            // The warning follows the enabled flag only. It appears whenever
                            // renewal is disabled, even if the refresh control itself is hidden.
                            findViewById<TextView>(R.id.tvRefreshWarning).isVisible =
                                !it.isLicenseRefreshEnabled
                            refreshTv?.setTextAndDrawableEnabled(it.isLicenseRefreshEnabled)

                            view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.isRefreshing =
                                false
                        } catch (e: ParseException) {
                            Logger.error(e)
                        }
                    }
                }
            } else if (state is UiState.Error) {
                // The retry callback reloads the whole profile, not just the failed part.
                showErrorDialog(state.error) {
                    viewModel.loadProfile()
                }
            }
        }
        viewModel.publications.observe(viewLifecycleOwner) { state ->
            if (state is UiState.Loading) {
                view?.findViewById<ProgressBar>(R.id.pbPublications)?.show()
            } else if (state is UiState.Success) {
                view?.findViewById<ProgressBar>(R.id.pbPublications)?.hide()
                // This is a plain let, not ?.let, so pubs can be null here; a null list falls into
                // the else branch, not the empty-list branch.
                state.data?.data.let { pubs ->
                    if (pubs != null && pubs.isEmpty()) {
                        view?.apply {
                            findViewById<TextView>(R.id.txtResearchPublicationsDescription).hide()
                            findViewById<TextView>(R.id.txtResearchPublicationsType).hide()
                            findViewById<TextView>(R.id.txtResearchPublicationsDate).hide()

                            // Show placeholder text
                            findViewById<TextView>(R.id.phResearchPublications).show()

                            findViewById<AppCompatButton>(R.id.btnMorePublications).hide()
                        }
                    } else {
                        // Only the first publication is previewed. If pubs is null, every safe
                        // call yields null: the title is cleared and the preview views are still
                        // shown.
                        val title = pubs?.get(0)?.title
                        view?.findViewById<TextView>(R.id.txtResearchPublicationsDescription)?.text =
                            title
                        // The null check on pubs?.get(0)?.date smart-casts pubs to non-null, which
                        // lets the next line index pubs[0] directly.
                        if (pubs?.get(0)?.date != null) {
                            // Format the date string
                            val date = pubs[0].date
                            val formattedDate =
                                DateUtils2.formatDateWithDefaults("MMMM yyyy", date)

                            // Set the formatted date
                            view?.findViewById<TextView>(R.id.txtResearchPublicationsDate)?.text =
                                formattedDate
                        }
                        if (pubs?.get(0) != null) {
                            val typeOfPub = pubs[0].typeOfPublication
                            // toTypeOfPublication returns a string resource id, which is resolved
                            // and then put into the publication_type format.
                            val pubType = toTypeOfPublication(typeOfPub)
                            val pubTypeString = getString(pubType)
                            view?.findViewById<TextView>(R.id.txtResearchPublicationsType)?.text =
                                getString(R.string.publication_type, pubTypeString)
                        }
                        // These calls undo what the empty branch did, so a later non-empty result
                        // brings the preview back after an empty one.
                        view?.findViewById<TextView>(R.id.phResearchPublications)?.hide()
                        view?.findViewById<TextView>(R.id.txtResearchPublicationsDescription)?.show()
                        view?.findViewById<TextView>(R.id.txtResearchPublicationsType)?.show()
                        view?.findViewById<TextView>(R.id.txtResearchPublicationsDate)?.show()
                        view?.findViewById<AppCompatButton>(R.id.btnMorePublications)?.show()
                    }
                }
            } else if (state is UiState.Error) {
                // On error only the spinner is hidden; earlier preview content stays on screen.
                view?.findViewById<ProgressBar>(R.id.pbPublications)?.hide()
            }
        }
        viewModel.memberships.observe(viewLifecycleOwner) { state ->
            if (state is UiState.Loading) {
                view?.findViewById<ProgressBar>(R.id.pbMembership)?.show()
            } else if (state is UiState.Success) {
                view?.findViewById<ProgressBar>(R.id.pbMembership)?.hide()
                // Despite the name, pubs holds membership items here.
                state.data?.data.let { pubs ->
                    if (pubs != null && pubs.isNotEmpty()) {
                        view?.findViewById<TextView>(R.id.phMembershipsCommittees)?.hide()
                        view?.findViewById<LinearLayout>(R.id.llMembershipsCommitteesItemsContainer)
                            ?.show()
                        view?.findViewById<AppCompatButton>(R.id.btnMoreMemberships)?.show()
                        // The container is cleared before it is filled, so repeated emissions, for
                        // example after a swipe refresh, don't pile up duplicate rows. Each item
                        // adds exactly two TextViews.
                        view?.findViewById<LinearLayout>(R.id.llMembershipsCommitteesItemsContainer)
                            ?.removeAllViews()
                        pubs.forEach { item ->
                            val orgData =
                                item.organizationName.toString()
                            // Create TextView for organization name
                            val orgTextView = createInfoTextView(
                                orgData,
                                R.color.text_color_black
                            )
                            // Get role string resource and format with committee name
                            val roleStringResId =
                                toRoleStringResource(item.role)
                            // The role maps to a string resource id. The committee name goes into
                            // its own format string, and a null name becomes an empty string
                            // rather than the text "null".
                            val roleFormatted = getString(roleStringResId)
                            val committeeFormatted = getString(
                                R.string.committee_name_formatted,
                                item.committeeName ?: ""
                            )
                            // The result is the role text and the formatted committee text joined
                            // by one space, shown in grey under the black organization line.
                            val membership = "$roleFormatted $committeeFormatted"

                            // Create TextView for membership/committee info
                            val membershipTextView = createInfoTextView(
                                membership,
                                R.color.grey
                            )

                            // Add views to container
                            view?.findViewById<LinearLayout>(R.id.llMembershipsCommitteesItemsContainer)
                                ?.addView(orgTextView)
                            view?.findViewById<LinearLayout>(R.id.llMembershipsCommitteesItemsContainer)
                                ?.addView(membershipTextView)
                        }
                    } else {
                        // A null or empty list hides the container and the More button and shows
                        // the placeholder; the old rows are kept but hidden.
                        view?.findViewById<LinearLayout>(R.id.llMembershipsCommitteesItemsContainer)
                            ?.hide()
                        view?.findViewById<AppCompatButton>(R.id.btnMoreMemberships)?.hide()
                        // Show placeholder text
                        view?.findViewById<TextView>(R.id.phMembershipsCommittees)?.show()
                    }
                }
            } else if (state is UiState.Error) {
                // As with publications, an error only stops the spinner.
                view?.findViewById<ProgressBar>(R.id.pbMembership)?.hide()
            }
        }
        viewModel.message.observe(viewLifecycleOwner) { state ->
            setLoading(state is UiState.Loading, true)
            if (state is UiState.Success) {
                // state.data is put into the license_refresh_success format string to build the
                // dialog message.
                showSuccessDialog(getString(R.string.license_refresh_success, state.data))
            } else if (state is UiState.Error) {
                showErrorDialog(state.error) {
                    // Retry repeats the renewal request itself, not a profile reload.
                    viewModel.renewLicense()
                }
            }
        }
        viewModel.status.observe(viewLifecycleOwner) {
            // Each emission is a drawable resource id for the avatar.
            view?.findViewById<CircleImageView>(R.id.imgAvatar)?.setImageResource(it)
        }
    }

    /**
     * Builds one membership row in code so it matches the other profile text: start-aligned, with
     * spacing_normal bottom padding, the regular Arabic font, and the shared text size and a given
     * color.
     */
    private fun createInfoTextView(text: String, colorResId: Int): TextView {
        return TextView(requireContext()).apply {

            val res = resources
            val context = requireContext()

            gravity = Gravity.START
            setPadding(0, 0, 0, res.getDimension(R.dimen.spacing_normal).toInt())
            typeface =
                ResourcesCompat.getFont(
                    context,
                    R.font.din_next_lt_arabic_regular
                )
            // getDimension already returns pixels, so the unit is COMPLEX_UNIT_PX; any other unit
            // would scale the size a second time.
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                res.getDimension(R.dimen.text_size)
            )
            // colorResId must be a color resource id; it is turned into a color value here with
            // context.getColor.
            setTextColor(context.getColor(colorResId))
            textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            this.text = text
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // After the default back handling, the host activity is finished, the same as the close
        // button does.
        activity?.finish()
    }
}
