/*
 * Shows a practitioner's publications in a list and turns the view model's events into screen
 * actions. onCreateView inflates the layout and binds it to the view model, and onViewCreated sets
 * up the toolbar, attaches the adapter and starts the load. observeUi maps each event to a loading
 * change, navigation to the edit screen, a share chooser, a confirmation dialog or an error
 * dialog. Removal runs in steps: a confirmation event stores the publication, the dialog result
 * comes back through onActivityResult, which calls deletePublication, and the later remove event
 * redraws the list.
 */
package com.fenrazo.anat.ui.profile.publications

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.fenrazo.anat.domain.practitioner.model.Publication
import com.fenrazo.practitioner.R
import app.core.PublicationsAdapter
import app.core.PublicationsBinding
import app.core.setUpToolbar
import app.core.showErrorDialog
import app.core.showYesNoErrorDialog
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import java.util.Locale
import kotlinx.android.synthetic.main.fragment_publications.*

@AndroidEntryPoint
class PublicationsFragment : Hilt_PublicationsFragment() {

    // Created lazily through the viewModels delegate and scoped to this fragment, so the binding,
    // the adapter and the observer all share this one instance.
    override val viewModel: PublicationsViewModel by viewModels()

    private lateinit var publicationToRemove: Publication

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The back arrow pops this fragment off the navigation back stack rather than finishing
        // the activity.
        app_bar.setUpToolbar(
            R.string.title_research_and_publications,
            backAction = {
                findNavController().popBackStack()
            }
        )
        rcvPublications.apply {
            // The adapter gets the view model itself, not a list, so it reads rows from the view
            // model and passes its clicks back to it.
            adapter =
                PublicationsAdapter(viewModel)
        }
        // Runs after the adapter is attached, because OnRemovePublication casts rcvPublications.adapter to
        // PublicationsAdapter.
        viewModel.loadPublications()
    }

    override fun setOnClickListeners() {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_publications, container, false)
        // The binding wraps the already inflated view, so binding.root is that same view.
        val binding: PublicationsBinding =
            PublicationsBinding.bind(view).apply {
                // Using the view's lifecycle lets LiveData bindings in the layout stop updating
                // once the view is destroyed.
                lifecycleOwner = viewLifecycleOwner
                viewModel = this@PublicationsFragment.viewModel
            }

        return binding.root
    }

    override fun observeUi() {
        viewModel.uiEvents.observe(viewLifecycleOwner) {
            when (it) {
                is PublicationsViewModel.PublicationsEvent.ShowAddPublication -> {
                    showLoading()
                }
                is PublicationsViewModel.PublicationsEvent.ShowEmptyState -> {
                    hideLoading()
                }
                is PublicationsViewModel.PublicationsEvent.OnEditPublication -> {
                    findNavController().navigate(
                        R.id.action_to_addUpdatePublicationFragment,
                        Bundle().apply {
                            // Checks at runtime how Publication can be stored in a Bundle:
                            // Parcelable is tried first, then Serializable. If it is neither, the
                            // bundle goes out without a "publication" entry.
                            if (Parcelable::class.java.isAssignableFrom(Publication::class.java)) {
                                putParcelable("publication", it.publication)
                            } else if (Serializable::class.java.isAssignableFrom(Publication::class.java)) {
                                putSerializable("publication", it.publication as Serializable)
                            }
                        })
                }
                is PublicationsViewModel.PublicationsEvent.OnRemovePublication -> {
                    // A removal also ends loading. The whole list is redrawn because the adapter
                    // reads its rows through the view model.
                    hideLoading()
                    (rcvPublications.adapter as PublicationsAdapter).notifyDataSetChanged()
                }
                is PublicationsViewModel.PublicationsEvent.OnSharePublication -> {
                    // Sends the text through a system chooser with a null title.
                    startActivity(
                        Intent.createChooser(
                            Intent().apply {
                                action = Intent.ACTION_SEND
                                // The text is the prefix string, one space, then
                                // getTypeForSharing(). A prefix "Read" and a value "Article" give
                                // "Read Article".
                                putExtra(
                                    Intent.EXTRA_TEXT,
                                    String.format(
                                        Locale.getDefault(),
                                        "%s %s",
                                        getString(R.string.publication_share_message_prefix),
                                        it.publication.getTypeForSharing()
                                    )
                                )
                                type = "text/plain"
                            },
                            null
                        )
                    )
                }
                is PublicationsViewModel.PublicationsEvent.ShowRemoveDialogConfirmation -> {
                    // The publication is stored right after the dialog is shown, before any answer
                    // can come back.
                    showYesNoErrorDialog(
                        getString(R.string.remove_this_publication),
                        null
                    )
                    // Held until the confirmation result arrives in onActivityResult; a later
                    // confirmation request replaces it.
                    publicationToRemove = it.publication
                }
                is PublicationsViewModel.PublicationsEvent.ErrorEvent -> {
                    hideLoading()
                    // Closing the error dialog runs this callback, which leaves the screen by
                    // popping the back stack.
                    showErrorDialog(it.error) {
                        findNavController().popBackStack()
                    }
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The super call comes first so the base class can still handle results meant for it. The
        // delete check below runs on every result.
        super.onActivityResult(requestCode, resultCode, data)
        // Deletes only when the result is RESULT_OK with request code 7945. publicationToRemove is
        // lateinit, so this throws if no confirmation request has set it first.
        if (resultCode == Activity.RESULT_OK && requestCode == 7945) {
            viewModel.deletePublication(publicationToRemove)
        }
    }

    companion object {
        const val defaultFlag = 0
    }
}
