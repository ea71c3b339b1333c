/*
 * Collects a publication's title, month-year date, journal, link and type, checks them on submit,
 * and hands valid input to the view model to add or update it. The optional publication in the
 * navigation arguments picks the mode: if present, the screen edits it, and its fields are filled
 * once the SetUpTitle event published in onViewCreated comes back through the events observer. The
 * date comes from a separate picker activity whose result lands in onActivityResult, which stores
 * a display/value pair in selectedDate for the submit handler. Each invalid field returns as a
 * ShowValidationError state that marks its input, while OnValidFormInputs starts the save call,
 * whose outcome arrives as an event that leaves the screen.
 */
package com.fenrazo.anat.ui.profile.publications.addedit

import app.core.AddUpdatePublicationFragmentArgs
import app.core.DateUtils2
import app.core.formatDatePair
import app.core.hideError
import app.core.initSpinner
import app.core.isNotNull
import app.core.isValidUrl
import app.core.onItemSelected
import app.core.onTextChange
import app.core.setHintOnFocus
import app.core.setOnClick
import app.core.setUpToolbar
import app.core.showErrorDialog
import app.core.showText
import app.core.textString
import app.core.toast

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.fenrazo.anat.domain.identity.model.FormError
import com.fenrazo.anat.domain.practitioner.model.Publication
import com.fenrazo.anat.domain.practitioner.model.PublicationForm
import com.fenrazo.anat.domain.practitioner.model.PratitionerpublicationsKt.getPublicationsList
import com.fenrazo.anat.ui.dialog.ActivityDialogCalendarYearMonth
import com.fenrazo.anat.ui.profile.publications.addedit.AddUpdatePublicationViewModel.AddUpdatePublicationEvent
import com.fenrazo.anat.ui.profile.publications.addedit.AddUpdatePublicationViewModel.AddUpdatePublicationState
import com.fenrazo.anat.ui.widget.dots.DotsLinearLayout
import com.fenrazo.practitioner.R

import dagger.hilt.android.AndroidEntryPoint

import java.util.Calendar

/**
 * Fragment that provides a form to add or update a research / publication item.
 * This fragment is used for creating new publication entries and editing existing ones.
 * The publication type is chosen from a spinner and the date from a year/month dialog.
 */
@AndroidEntryPoint
class AddUpdatePublicationFragment: Hilt_AddUpdatePublicationFragment() {

    /**
     * The nullable publication argument is the single switch between add and edit mode: it
     * supplies the title choice, the prefilled fields, the id sent on submit and the isForUpdate
     * flag.
     */
    private val navArgs: AddUpdatePublicationFragmentArgs by navArgs()

    override val viewModel: AddUpdatePublicationViewModel by viewModels()

    /**
     * First is the text shown in the date field and second is the value submitted. It stays null
     * until the picker returns, so an untouched edit form falls back to the original publication
     * date.
     */
    var selectedDate: Pair<String, String>? = null

    /**
     * The layout is inflated with attachToRoot false because the fragment manager adds the
     * returned view to the container itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(
        R.layout.fragment_add_update_publication,
        container,
        false
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar always gets the add title; the edit title is written to tvTitle only when
        // SetUpTitle is handled.
        requireView().findViewById<DotsLinearLayout>(R.id.app_bar).setUpToolbar(
            titleResId = R.string.add_research_and_publication,
            backAction = { findNavController().navigateUp() }
        )

        val dataSpinner = getPublicationsList()
        requireView().findViewById<TextView>(R.id.tv_spinner_title).text = getString(R.string.hint_publication_type)

        // The default item has type ZERO, the placeholder meaning no type chosen, which the submit
        // check rejects. The spinner is filled here, before the title event is published below, so
        // it already holds items when the edit handler calls setSelection.
        requireView().findViewById<Spinner>(R.id.spinner)?.let { spinner ->
            spinner.initSpinner(
                items = dataSpinner,
                defaultValue = Publication(
                    typeOfPublication = ZERO
                )
            )

            // it is the selected position, and the cast assumes every spinner item is a
            // Publication. The placeholder hides the floating title, and any real type shows it
            // above the spinner like a raised hint.
            spinner.onItemSelected(itemSelected = {
                when ((spinner.getItemAtPosition(it) as Publication).typeOfPublication) {
                    0 -> {
                        requireView().findViewById<TextView>(R.id.tv_spinner_title).isVisible = false
                    }
                    else -> {
                        requireView().findViewById<TextView>(R.id.tv_spinner_title).isVisible = true
                    }
                }
            })
        }

        requireView().findViewById<TextInputEditText>(R.id.edtLink)
            .setHintOnFocus(R.string.hint_url)

        // A non-null publication argument selects the edit title. The same event also triggers
        // prefilling in observeUi.
        viewModel.publish(
            when (navArgs.publication.isNotNull()) {
                true -> AddUpdatePublicationEvent.SetUpTitle(R.string.edit_research_and_publication)
                else -> AddUpdatePublicationEvent.SetUpTitle(R.string.add_research_and_publication)
            }
        )
    }

    override fun observeUi() {
        // The state already held before observing was handled by an earlier view.
        val staleState = viewModel.state.value
        // A new LiveData observer immediately receives the current value. Without the identity
        // check below, an OnValidFormInputs left over from an earlier view would start the save
        // call again when the view is recreated. Only that exact instance is skipped, so a later
        // submission still goes through.
        viewModel.state.observe(viewLifecycleOwner, Observer { state ->

            when (state) {
                is AddUpdatePublicationState.OnValidFormInputs -> {
                    if (state === staleState) return@Observer
                    showLoading()
                    viewModel.callAddUpdatePublication(state.publication)
                }

                is AddUpdatePublicationState.ShowValidationError -> {
                    with(requireView()) {
                        // Title, date, journal and type each have their own target; any other key,
                        // including the link key, lands on tilLink.
                        when (state.error.fieldName) {
                            PublicationForm.Title.key -> {
                                findViewById<TextInputLayout>(R.id.tilTitle)
                                    .error = getString(state.error.msgRrsId)
                            }

                            PublicationForm.DATE.key -> {
                                findViewById<TextInputLayout>(R.id.tilDate)
                                    .error = getString(state.error.msgRrsId)
                            }

                            PublicationForm.JOURNAL.key -> {
                                findViewById<TextInputLayout>(R.id.tilJournal)
                                    .error = getString(state.error.msgRrsId)
                            }

                            PublicationForm.TYPE.key -> {
                                // The type field is a spinner, not a TextInputLayout, so its error
                                // shows as an activated container state plus the separate tv_error
                                // text.
                                findViewById<ConstraintLayout>(R.id.layout_spinner).isActivated = true
                                findViewById<TextView>(R.id.tv_error).showText(getString(state.error.msgRrsId))
                            }

                            else -> {
                                findViewById<TextInputLayout>(R.id.tilLink)
                                    .error = getString(state.error.msgRrsId)
                            }
                        }
                    }
                }
            }
        })

        viewModel.events.observe(viewLifecycleOwner, Observer { event ->

            when (event) {
                is AddUpdatePublicationEvent.SetUpTitle -> {
                    requireView().findViewById<TextView>(R.id.tvTitle).text = getString(event.strRes)

                    val navPublication: Publication? = navArgs.publication

                    if (navPublication != null) {
                        requireView().findViewById<TextInputEditText>(R.id.edtTitle).setText(navPublication.title)
                        // The stored date is reformatted to the yyyy-MM display pattern. A null
                        // date becomes an empty string before formatting.
                        requireView().findViewById<TextInputEditText>(R.id.edtDate).setText(DateUtils2.formatDateWithDefaults(
                            "yyyy-MM",
                            navPublication.date.orEmpty()
                        ))
                        requireView().findViewById<TextInputEditText>(R.id.edtJournal).setText(navPublication.journal)
                        requireView().findViewById<TextInputEditText>(R.id.edtLink).setText(navPublication.link)

                        // The publication type is used directly as the spinner position. This
                        // matches the right item only while getPublicationsList lists each type at
                        // the index equal to its number.
                        requireView().findViewById<Spinner>(R.id.spinner).setSelection(navPublication.typeOfPublication)
                    }
                }

                is AddUpdatePublicationEvent.AddPublication -> {
                    hideLoading()
                    toast(message = getString(event.strRes))
                    // After an add, the screen jumps to the profile graph with an empty argument
                    // bundle instead of popping back. After an update, it simply returns to the
                    // previous screen.
                    findNavController().navigate(
                        R.id.action_to_ProfileNavigation,
                        Bundle(),
                        null
                    )
                }

                is AddUpdatePublicationEvent.UpdatePublication -> {
                    hideLoading()
                    toast(message = getString(event.strRes))
                    findNavController().navigateUp()
                }

                is AddUpdatePublicationEvent.ErrorEvent -> {
                    hideLoading()
                    // Loading is hidden both before the dialog is shown and again from the dialog
                    // callback.
                    showErrorDialog(event.error) { hideLoading() }
                }
            }
        })
    }

    override fun setOnClickListeners() {
        with(requireView()) {
            // Set text change listeners to clear the error messages
            findViewById<TextInputEditText>(R.id.edtTitle).onTextChange {
                findViewById<TextInputLayout>(R.id.tilTitle).hideError()
            }
            findViewById<TextInputEditText>(R.id.edtDate).onTextChange {
                findViewById<TextInputLayout>(R.id.tilDate).hideError()
            }
            findViewById<TextInputEditText>(R.id.edtJournal).onTextChange {
                findViewById<TextInputLayout>(R.id.tilJournal).hideError()
            }
            findViewById<TextInputEditText>(R.id.edtLink).onTextChange {
                findViewById<TextInputLayout>(R.id.tilLink).hideError()
            }

            findViewById<TextInputEditText>(R.id.edtDate).setOnClick {
                // Get the current date and display the date picker dialog
                val calendar = Calendar.getInstance()
                val intent = Intent(requireContext(), ActivityDialogCalendarYearMonth::class.java)
                // REORDER_TO_FRONT brings an already running picker instance to the front instead
                // of stacking a second one.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                // The current moment is passed under key_max_date for the picker to use as its
                // upper bound.
                intent.putExtra("key_max_date", calendar)
                // Called on the fragment: inside with(view) a bare call would pick View's own
                // startActivityForResult, and the picked date would never come back here.
                this@AddUpdatePublicationFragment.startActivityForResult(intent, -1)
            }

            // Navigate back when the back button is clicked
            findViewById<ImageButton>(R.id.btnBack).setOnClick {
                findNavController().navigateUp()
            }

            // Navigate back when the cancel button is clicked
            findViewById<AppCompatButton>(R.id.btnCancel).setOnClick {
                findNavController().navigateUp()
            }

            // Submit button click listener
            findViewById<AppCompatButton>(R.id.btnSubmit).setOnClick {
                // Read the input fields and create a Publication object
                val currentPublication = Publication(
                    id = navArgs.publication?.id.orEmpty(),
                    title = requireView().findViewById<TextInputEditText>(R.id.edtTitle).textString(),
                    journal = requireView().findViewById<TextInputEditText>(R.id.edtJournal).textString(),
                    link = requireView().findViewById<TextInputEditText>(R.id.edtLink).textString(),
                    typeOfPublication = (requireView().findViewById<Spinner>(R.id.spinner).selectedItem as Publication).typeOfPublication,
                    date = selectedDate?.second ?: navArgs.publication?.date,
                    isForUpdate = navArgs.publication.isNotNull()
                )

                // Map of field key to error message resource
                val formErrorMap = HashMap<String, Int>()
                // All checks run, so every failing field is collected in one pass. For example, a
                // title with a blank journal and type 0 yields two entries, JOURNAL and TYPE, and
                // no valid call is made.
                if (currentPublication.title.isNullOrBlank()) {
                    formErrorMap[PublicationForm.Title.key] = R.string.field_required
                }
                if (currentPublication.date.isNullOrBlank()) {
                    formErrorMap[PublicationForm.DATE.key] = R.string.field_required
                }
                if (currentPublication.journal.isNullOrBlank()) {
                    formErrorMap[PublicationForm.JOURNAL.key] = R.string.field_required
                }
                if (currentPublication.typeOfPublication == 0) {
                    formErrorMap[PublicationForm.TYPE.key] = R.string.field_required
                }
                // The link is checked with isValidUrl rather than for blankness, and a failure
                // uses its own invalid-link message instead of field_required.
                if (!currentPublication.link.isValidUrl()) {
                    formErrorMap[PublicationForm.LINK.key] = R.string.publication_invalid_link
                }

                if (formErrorMap.isEmpty()) {
                    // Notify the ViewModel that the form inputs are valid
                    viewModel.callValidFormInputs(currentPublication)
                } else {
                    // One FormError is sent per failing field, so each field gets its own
                    // ShowValidationError state.
                    formErrorMap.forEach {
                        // Notify the ViewModel of the validation error
                        viewModel.callInvalidateFormInputs(
                            FormError(
                                fieldName = it.key,
                                msgRrsId = it.value
                            )
                        )
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled result or a missing intent leaves the date untouched. Action values other
        // than 0 and 1 are also ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (data.getIntExtra("action", -1)) {
                0 -> {
                    val year = data.getIntExtra("key_year", 0)
                    val month = data.getIntExtra("key_month", 0)
                    // The year and month default to 0 if the extras are absent. The lang extra,
                    // which may be null, sets the locale for the display text.
                    selectedDate = formatDatePair(
                        year = year,
                        month = month,
                        format = "yyyy-MM",
                        locale = data.getStringExtra("lang")
                    )
                    // The date error is cleared here because setText on the field also triggers
                    // the change listener, and clearing explicitly keeps this path independent of
                    // that.
                    requireView().findViewById<TextInputLayout>(R.id.tilDate).hideError()
                    requireView().findViewById<TextInputEditText>(R.id.edtDate).setText(selectedDate?.first)
                }

                1 -> {
                    requireView().findViewById<TextInputLayout>(R.id.tilDate).hideError()
                    requireView().findViewById<TextInputEditText>(R.id.edtDate).setText("")
                    // An empty pair, not null, records that the user cleared the date. Submitting
                    // then fails the date check even when editing a publication that had one.
                    selectedDate = Pair("", "")
                }
            }
        }
    }

    /**
     * This override adds nothing beyond the base class teardown.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * This is the placeholder type. It is used as the spinner default and matches the 0
         * branches in the selection handler and in the submit check.
         */
        const val ZERO = 0
    }
}
