/*
 * Lets the user add a new membership or edit the one passed in the navigation arguments, using
 * organisation, committee, role, start and end month fields. setUpView prepares the toolbar and
 * role spinner and posts a SetUpTitle screen event, whose handler fills the fields when editing.
 * Date fields open a year-month calendar activity, and onActivityResult keeps each pick as a pair
 * of shown text and saved value. Save validates the form and sends either one ValidFormInputs or
 * one ShowValidationError per failing field through the view model, and the observers then add or
 * update the membership, navigate, or show errors.
 */
package com.fenrazo.anat.ui.profile.membership.addedit

import android.app.Activity
import android.content.Intent
import android.icu.util.ULocale
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.fenrazo.anat.domain.identity.model.FormError
import com.fenrazo.anat.domain.practitioner.model.Membership
import com.fenrazo.anat.domain.practitioner.model.MembershipForm
import com.fenrazo.anat.domain.practitioner.model.PractitionerMembershipKt.getMembershipRoleList
import com.fenrazo.anat.ui.dialog.ActivityDialogCalendarYearMonth
import com.fenrazo.anat.ui.profile.membership.addedit.AddUpdateMembershipViewModel.FormEvent
import com.fenrazo.anat.ui.profile.membership.addedit.AddUpdateMembershipViewModel.ScreenEvent
import com.fenrazo.anat.ui.widget.dots.DotsLinearLayout
import com.fenrazo.practitioner.R
import app.core.AddUpdateMembershipFragmentArgs
import app.core.DateUtils2
import app.core.addMembershipCoroutine
import app.core.updateMembershipCoroutine
import app.core.setOnClick
import app.core.onTextChange
import app.core.formatDatePair
import app.core.setUpToolbar
import app.core.initSpinner
import app.core.onItemSelected
import app.core.hideError
import app.core.showText
import app.core.isNotNull
import app.core.isNull
import app.core.textString
import app.core.disableView
import app.core.enableView
import app.core.toast
import app.core.showErrorDialog
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AddUpdateMembershipFragment : Hilt_AddUpdateMembershipFragment() {
    /**
     * Scoped to this fragment; its events and screenEvents carry every form and screen change from
     * the click handlers to the observers in observeUi.
     */
    override val viewModel: AddUpdateMembershipViewModel by viewModels()

    /**
     * membership is null when adding and holds the edited entry when updating, which decides
     * isForUpdate on save.
     */
    private val args by navArgs<AddUpdateMembershipFragmentArgs>()

    /**
     * first is the text shown in the field, second is the value saved; null means no new pick, and
     * save then falls back to the edited membership's start date while the field still has text.
     */
    private var startDateSelection: Pair<String, String>? = null
    /**
     * Same pair shape as the start selection, but save has no fallback: null here always saves a
     * null end date.
     */
    private var endDateSelection: Pair<String, String>? = null

    companion object {
        /**
         * Role 0 counts as no role chosen, and 0 is also the year and month used when the dialog
         * result lacks them.
         */
        private const val DEFAULT_VALUE = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching to container; the fragment manager attaches it.
        return inflater.inflate(R.layout.frgmanet_add_update_membership, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after super so the view exists for the lookups inside setUpView.
        setUpView(view)
    }

    override fun setOnClickListeners() {
        // Start date selection
        requireView().findViewById<TextInputEditText>(R.id.edtStartDate).setOnClick {
            // Sent to the dialog as its upper bound under key_max_date.
            val maxDate = DateUtils2.parseCalendar()
            val intent = Intent(requireContext(), ActivityDialogCalendarYearMonth::class.java)
            // REORDER_TO_FRONT brings an existing instance of the dialog activity forward rather
            // than stacking another.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            intent.putExtra("key_max_date", maxDate)
            // 95: start date request
            startActivityForResult(intent, 95)
        }

        // End date selection
        requireView().findViewById<TextInputEditText>(R.id.edtEndDate).setOnClick {
            // A minimum is sent only when the start field shows text, preferring a fresh pick over
            // the edited membership's stored start. With an empty start field the end picker has
            // no lower bound.
            val startDate: Calendar? = if (requireView().findViewById<TextInputEditText>(R.id.edtStartDate).textString().isNotEmpty()) {
                // Selected start date, else the one of the edited membership
                val startDateStr: String? = startDateSelection?.second ?: args.membership?.startDate
                DateUtils2.parseCalendar(
                    startDateStr
                )
            } else {
                null
            }

            // Maximum selectable date
            val maxDate = DateUtils2.parseCalendar()

            val intent = Intent(requireContext(), ActivityDialogCalendarYearMonth::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            intent.putExtra("key_max_date", maxDate)
            // key_min_date is left out entirely when there is no start date.
            startDate?.let {
                intent.putExtra("key_min_date", it)
            }
            // 96: end date request
            startActivityForResult(intent, 96)
        }

        // Present checkbox
        requireView().findViewById<AppCompatCheckBox>(R.id.cbPresent).setOnCheckedChangeListener { _, isChecked ->
            viewModel.mutableScreenEvents.postValue(ScreenEvent.PresentChecked(isChecked))
        }

        // Listening to text changes
        requireView().findViewById<TextInputEditText>(R.id.edtOrganisation).onTextChange(
            action = {
                requireView().findViewById<TextInputLayout>(R.id.tilOrganisation).hideError()
            }
        )

        // Save
        requireView().findViewById<AppCompatButton>(R.id.btnSave).setOnClick {
            // Built straight from the widgets. id is empty when adding, role comes from the
            // selected spinner item, and startDate is kept only while its field shows text.
            // endDate comes only from endDateSelection.
            val membership = Membership(
                id = args.membership?.id ?: "",
                organizationName = requireView().findViewById<TextInputEditText>(R.id.edtOrganisation).textString(),
                committeeName = requireView().findViewById<TextInputEditText>(R.id.edtCommittee).textString(),
                role = (requireView().findViewById<Spinner>(R.id.spinner).selectedItem as Membership).role,
                startDate = if (requireView().findViewById<TextInputEditText>(R.id.edtStartDate).textString().isNotEmpty()) startDateSelection?.second ?: args.membership?.startDate else null,
                endDate = endDateSelection?.second,
                isForUpdate = args.membership.isNotNull(),
                isEndDatePresentChecked = requireView().findViewById<AppCompatCheckBox>(R.id.cbPresent).isChecked
            )

            // Keyed by form field key, so each field holds at most one error.
            val errors = HashMap<String, Int>()

            // Validating organization name (required)
            if (membership.organizationName.isNullOrBlank()) {
                errors[MembershipForm.ORGANIZATION.key] = R.string.field_required
            }

            // Validating start date (required)
            if (membership.startDate.isNullOrBlank()) {
                errors[MembershipForm.START_DATE.key] = R.string.field_required
            }

            // Validating start & end date
            val startEndDateRes: Pair<Boolean, Int> = try {
                // End date
                val endCalendar = Calendar.getInstance()
                // Non-lenient parsing rejects out-of-range parts such as month 13 instead of
                // rolling them into the next year.
                val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).apply {
                    isLenient = false
                }
                // A missing or unparseable end date ends in the elvis or catch branch, both giving
                // (false, incorrect format).
                val endDate = dateFormat.parse(membership.endDate)

                endDate?.let {
                    endCalendar.time = endDate
                    // Start date exists
                    if (membership.startDate.isNullOrEmpty().not()) {
                        // Start date
                        val startCalendar = Calendar.getInstance()
                        // The start date must parse with the same pattern as the end date, or the
                        // pair carries the format error.
                        val startDate: Date = dateFormat.parse(membership.startDate)
                            ?: return@let Pair(false, R.string.common_dateutils_incorrect_date_format)
                        startCalendar.time = startDate
                        // The end date is rejected when its year is earlier, or when both dates are
                        // in the same year and the end month is earlier. The end picker also
                        // receives the start date as its minimum.
                        if (endCalendar.get(Calendar.YEAR) < startCalendar.get(Calendar.YEAR) ||
                            (endCalendar.get(Calendar.YEAR) == startCalendar.get(Calendar.YEAR) &&
                            endCalendar.get(Calendar.MONTH) < startCalendar.get(Calendar.MONTH))
                        ) {
                            // Only year and month are compared and days are ignored. Start 2020-05
                            // with end 2020-03 is rejected because the years match and month 2 <
                            // 4. End 2020-05 passes because equal months are not earlier.
                            return@let Pair(false, R.string.common_dateutils_date_before_start_date_error)
                        }
                    }

                    // The year is read with a US-locale ICU calendar from the same parsed instant.
                    val calendar: android.icu.util.Calendar = android.icu.util.Calendar.getInstance(ULocale.US)
                    calendar.time = endDate
                    val year = calendar.get(android.icu.util.Calendar.YEAR)

                    // Inclusive bounds: 1900 and 2100 pass and 2101 fails. The message is used
                    // only when the first value is false.
                    Pair(year in 1900..2100, R.string.common_dateutils_incorrect_date_format)
                } ?: Pair(false, R.string.common_dateutils_incorrect_date_format)
            } catch (e: Exception) {
                // Any parse or other failure here becomes a format error instead of escaping the
                // click handler.
                Pair(false, R.string.common_dateutils_incorrect_date_format)
            }

            // Validating role (required)
            if (membership.role == DEFAULT_VALUE) {
                // The spinner placeholder carries role 0, so an untouched spinner fails here.
                errors[MembershipForm.ROLE.key] = R.string.field_required
            }

            // With Present checked the end date is null and the range result is ignored, so no
            // end-date error is recorded.
            if (membership.isEndDatePresentChecked.not() && startEndDateRes.first.not()) {
                errors[MembershipForm.END_DATE.key] = startEndDateRes.second
            }

            if (errors.isEmpty()) {
                // Assigning value dispatches synchronously, so an active observer starts saving
                // before this handler returns.
                viewModel.mutableEvents.value = FormEvent.ValidFormInputs(membership)
            } else {
                // One event per failing field. Each assignment is delivered to the active observer
                // before the next one replaces it.
                errors.forEach { (fieldName, msgRrsId) ->
                    viewModel.mutableEvents.value = FormEvent.ShowValidationError(
                        FormError(
                            fieldName = fieldName,
                            msgRrsId = msgRrsId
                        )
                    )
                }
            }
        }
    }

    /**
     * LiveData replays its current value to a new observer, so a ValidFormInputs left from an
     * earlier view would save again. It is captured here and skipped by identity. Replayed
     * validation errors are not skipped and reappear.
     */
    override fun observeUi() {
        // The event already held before observing was handled by an earlier view.
        val staleEvent = viewModel.events.value
        viewModel.events.observe(viewLifecycleOwner, Observer { event ->
            when(event) {
                is FormEvent.ValidFormInputs -> {
                    if (event === staleEvent) return@Observer
                    // The screen event handlers below hide the loading state again.
                    showLoading()

                    viewModel.apply {
                        // isForUpdate was set from the navigation argument when the form was
                        // built. Launching in viewModelScope keeps the save running if the view is
                        // destroyed.
                        if (event.membership.isForUpdate) {
                            viewModelScope.launch { updateMembershipCoroutine(viewModel, event.membership) }
                        } else {
                            viewModelScope.launch { addMembershipCoroutine(viewModel, event.membership) }
                        }
                    }
                }

                is FormEvent.ShowValidationError -> {
                    // Text fields show errors on their layouts. The role error instead activates
                    // layout_spinner and shows tv_error, and choosing a non-default role
                    // deactivates it again.
                    val fieldName = event.error.fieldName
                    if (fieldName == MembershipForm.ORGANIZATION.key) {
                        requireView().findViewById<TextInputLayout>(R.id.tilOrganisation).setError(getString(event.error.msgRrsId))
                    } else if (fieldName == MembershipForm.START_DATE.key) {
                        requireView().findViewById<TextInputLayout>(R.id.tilStartDate).setError(getString(event.error.msgRrsId))
                    } else if (fieldName == MembershipForm.END_DATE.key) {
                        requireView().findViewById<TextInputLayout>(R.id.tilEndDate).setError(getString(event.error.msgRrsId))
                    } else if (fieldName == MembershipForm.ROLE.key) {
                        requireView().findViewById<ConstraintLayout>(R.id.layout_spinner).isActivated = true
                        requireView().findViewById<TextView>(R.id.tv_error).showText(getString(event.error.msgRrsId))
                    }
                }
            }
        })

        viewModel.screenEvents.observe(viewLifecycleOwner, Observer { event ->
            when(event) {
                is ScreenEvent.AddMembership -> {
                    hideLoading()
                    toast(getString(event.strRes))

                    // After adding, the user goes to the profile destination with an empty bundle.
                    // After updating, the user goes back one step instead.
                    findNavController().navigate(R.id.action_to_ProfileNavigation, Bundle(), null)
                }
                is ScreenEvent.UpdateMembership -> {
                    hideLoading()
                    toast(getString(event.strRes))

                    findNavController().navigateUp()
                }
                is ScreenEvent.ErrorMessage -> {
                    hideLoading()
                    // Retry clicks Save again, which rereads the widgets, revalidates and posts a
                    // new ValidFormInputs.
                    showErrorDialog(event.error) {
                        // Retries by saving again
                        requireView().findViewById<AppCompatButton>(R.id.btnSave).performClick()
                    }
                }

                is ScreenEvent.SetUpTitle -> {
                    // Posted once from setUpView. When editing, it also copies the stored values
                    // into the fields.
                    requireView().findViewById<TextView>(R.id.tvTitle).setText(getString(event.strRes))

                    if (args.membership != null) {
                        requireView().findViewById<TextInputEditText>(R.id.edtOrganisation)
                            .setText(args.membership?.organizationName)

                        // Stored dates are shown as year-month. A null date is passed as an empty
                        // string.
                        requireView().findViewById<TextInputEditText>(R.id.edtStartDate)
                            .setText(
                                DateUtils2.formatDateWithDefaults(
                                    "yyyy-MM",
                                    args.membership?.startDate ?: ""
                                )
                            )

                        requireView().findViewById<TextInputEditText>(R.id.edtCommittee)
                            .setText(args.membership?.committeeName)

                        requireView().findViewById<TextInputEditText>(R.id.edtEndDate)
                            .setText(
                                DateUtils2.formatDateWithDefaults(
                                    "yyyy-MM",
                                    args.membership?.endDate ?: ""
                                )
                            )
                        // The shown end date is also the one saved, until another is picked.
                        endDateSelection = args.membership?.endDate?.let { Pair(DateUtils2.formatDateWithDefaults("yyyy-MM", it), it) }

                        // The stored role value is used directly as the spinner position.
                        requireView().findViewById<Spinner>(R.id.spinner).setSelection(args.membership?.role ?: 0)

                        // Checking the box fires its listener, which posts PresentChecked(true),
                        // so the end field is then cleared and disabled.
                        if (args.membership?.endDate.isNull()) {
                            requireView().findViewById<AppCompatCheckBox>(R.id.cbPresent).isChecked = true
                        }
                    }
                }

                is ScreenEvent.PresentChecked -> {
                    if (event.isPresent) {
                        // Clearing both the text and the selection makes save send a null end
                        // date.
                        requireView().findViewById<TextInputEditText>(R.id.edtEndDate).setText(null)
                        endDateSelection = null
                        requireView().findViewById<TextInputEditText>(R.id.edtEndDate).disableView()
                        requireView().findViewById<TextInputLayout>(R.id.tilEndDate).hideError()
                    } else {
                        // Re-enabled but left empty, so an end date must be picked before save
                        // passes validation.
                        requireView().findViewById<TextInputEditText>(R.id.edtEndDate).enableView()
                    }
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled results and results without data leave the fields unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            when(requestCode) {
                // Start date selection
                95 -> {
                    // Action 0 sets a date and 1 clears it; the default -1 and any other value do
                    // nothing.
                    val action = data.getIntExtra("action", -1)
                    when (action) {
                        // Date set
                        0 -> {
                            // The dialog returns year, month and a language tag, and
                            // formatDatePair turns them into the shown and saved strings.
                            startDateSelection = formatDatePair(
                                year = data.getIntExtra("key_year", DEFAULT_VALUE),
                                month = data.getIntExtra("key_month", DEFAULT_VALUE),
                                format = "yyyy-MM",
                                locale = data.getStringExtra("lang")
                            )

                            // A new start date always drops the end date, even one that still
                            // comes after it, so the end date is picked again against the new
                            // minimum.
                            endDateSelection = null
                            requireView().findViewById<TextInputEditText>(R.id.edtEndDate).setText("")


                            requireView().findViewById<TextInputLayout>(R.id.tilStartDate).hideError()
                            requireView().findViewById<TextInputEditText>(R.id.edtStartDate).setText(startDateSelection?.first)
                        }
                        // Date cleared
                        1 -> {
                            // Clearing the start leaves the end date in place; save then fails the
                            // start-required check.
                            requireView().findViewById<TextInputLayout>(R.id.tilStartDate).hideError()
                            requireView().findViewById<TextInputEditText>(R.id.edtStartDate).setText("")
                            startDateSelection = null
                        }
                    }
                }

                // End date selection
                96 -> {
                    val action = data.getIntExtra("action", -1)
                    when (action) {
                        // Date set
                        0 -> {
                            // The end date is stored as picked; its order against the start date
                            // is checked only on save.
                            endDateSelection = formatDatePair(
                                year = data.getIntExtra("key_year", DEFAULT_VALUE),
                                month = data.getIntExtra("key_month", DEFAULT_VALUE),
                                format = "yyyy-MM",
                                locale = data.getStringExtra("lang")
                            )

                            requireView().findViewById<TextInputLayout>(R.id.tilEndDate).hideError()
                            requireView().findViewById<TextInputEditText>(R.id.edtEndDate).setText(endDateSelection?.first)
                        }
                        // Date cleared
                        1 -> {
                            // With Present unchecked, an empty end date fails validation on save.
                            requireView().findViewById<TextInputLayout>(R.id.tilEndDate).hideError()
                            requireView().findViewById<TextInputEditText>(R.id.edtEndDate).setText("")
                            endDateSelection = null
                        }
                    }
                }
            }
        }
    }

    /**
     * The toolbar title starts as add_membership in both modes; the separate tvTitle reflects edit
     * or add through SetUpTitle.
     */
    private fun setUpView(view: View) {
        // Toolbar
        view.findViewById<DotsLinearLayout>(R.id.app_bar).setUpToolbar(
            titleResId = R.string.add_membership,
            backAction = { findNavController().navigateUp() }
        )

        // Role list
        val membershipRoles = getMembershipRoleList()
        // The spinner's label text is set from a string resource.
        val tvSpinnerTitle = view.findViewById<TextView>(R.id.tv_spinner_title)

        tvSpinnerTitle.text = getString(R.string.role)

        // Everything for the spinner is skipped if the layout has no spinner view.
        view.findViewById<Spinner>(R.id.spinner)?.let { spinner ->
            spinner.initSpinner(
                items = membershipRoles,
                defaultValue = Membership(role = 0)
            )
            // Only a real role clears the error state; reselecting the placeholder leaves any
            // shown error in place.
            spinner.onItemSelected(
                itemSelected = { position ->
                    // A chosen role clears the role error
                    if ((spinner.getItemAtPosition(position) as Membership).role != DEFAULT_VALUE) {
                        requireView().findViewById<ConstraintLayout>(R.id.layout_spinner).isActivated = false
                    }
                }
            )
        }

        // Assigned rather than posted. LiveData keeps the value, so the screenEvents observer
        // receives it even if it is registered after this call.
        viewModel.mutableScreenEvents.value =
            if (args.membership.isNotNull()) ScreenEvent.SetUpTitle(R.string.edit_membership)
            else ScreenEvent.SetUpTitle(R.string.add_membership)
    }
}
