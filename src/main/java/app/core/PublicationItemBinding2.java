/*
 * Binds one publication row: four text views show a Publication's date, title, link and type, and
 * three buttons pass edit, share and delete clicks with that publication to a
 * PublicationsViewModel. The setters record changes as bits in dirtyFlags and request a rebind,
 * and executeBindings later takes and clears those bits and updates only the views they affect.
 * Bit 0x1 stands for the publication, 0x2 for the view model and 0x4 for the listener setup that
 * invalidateAll triggers. Click listeners are created once, each with a source id that
 * _internalCallbackOnClick switches on.
 */
package app.core;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenrazo.anat.domain.practitioner.model.Publication;
import com.fenrazo.anat.ui.profile.publications.PublicationsViewModel;
import com.fenrazo.practitioner.R;

public class PublicationItemBinding2 extends PublicationItemBinding implements ItemClickListener.Callback {

    public final LinearLayout rootLayout;
    public final View.OnClickListener editClickListener;
    public final View.OnClickListener shareClickListener;
    public final View.OnClickListener deleteClickListener;

    // fields
    public long dirtyFlags = -1L;

    /**
     * Any set bit means executeBindings has work to do; the read is locked like the writes in the
     * setters.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0)
                return true;
        }
        return false;
    }
    public PublicationItemBinding2(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings collects the layout's 8 tagged views, and their array order fixes the index
        // each view takes below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
    }

    // views are looked up once and handed to the base binding
    private PublicationItemBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Indexes 1 to 4 hold text views and 5 to 7 buttons, passed in the order the base
        // constructor takes them; index 0 is read as the root layout below.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
        );
        // Tags are cleared once the views are held; root then carries this binding under
        // R.id.dataBinding so it can be found from the view.
        this.editButton.setTag(null);
        this.deleteButton.setTag(null);
        this.shareButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dateText.setTag(null);
        this.titleText.setTag(null);
        this.linkText.setTag(null);
        this.typeText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The ids 1, 2 and 3 are the sourceId values matched in _internalCallbackOnClick: 1 is
        // share, 2 is delete, 3 is edit.
        this.editClickListener = new ItemClickListener(this, 3);
        this.shareClickListener = new ItemClickListener(this, 1);
        this.deleteClickListener = new ItemClickListener(this, 2);
        // Comes last so that bit 0x4 is set and the first rebind requested only after every field
        // is ready.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; since 0x4 & 0x5 is nonzero, this pass refreshes the
                // four texts as well as attaching the listeners.
                this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // 10 and 12 are the same ids the two setters pass to notifyPropertyChanged; any other id
        // returns false.
        if (10 == variableId) {
            setPublication((Publication) variable);
        } else if (12 == variableId) {
            setViewModel((PublicationsViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setPublication(final Publication publication) {
        this.mPublication = publication;
        synchronized(this) {
            // Bit 0x1 marks the four texts for refresh at the next executeBindings.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setViewModel(final PublicationsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 changes no view, because the view model is read only when a button is
            // clicked.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step, so changes made during binding set
            // fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String publicationLink = null;
        java.lang.String gettypeString = null;
        java.lang.String getdateString = null;
        java.lang.String publicationGettitmagString = null;
        com.fenrazo.anat.domain.practitioner.model.Publication publication = mPublication;

        if ((dirtyFlags & 0x7L) != 0) {


            // For example, 0x2 alone passes the 0x7 test but not this one, so no text is read or
            // set.
            if ((dirtyFlags & 0x5L) != 0) {

                // A null publication leaves all four strings null, which empties the texts when
                // they are set.
                if (publication != null) {
                    // read publication.link
                    publicationLink = publication.getLink();
                    // read publication.formattedDate
                    getdateString = publication.getFormattedDate();
                    // read publication.title
                    publicationGettitmagString = publication.getTitle();
                    // read publication.fullType
                    gettypeString = publication.getFullType();
                }
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners are attached only on a 0x4 pass, which invalidateAll starts.
            this.editButton.setOnClickListener(editClickListener);
            this.deleteButton.setOnClickListener(deleteClickListener);
            this.shareButton.setOnClickListener(shareClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.dateText.setText(getdateString);
            this.titleText.setText(publicationGettitmagString);
            this.linkText.setText(publicationLink);
            this.typeText.setText(gettypeString);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(final int sourceId , final android.view.View callbackArg_0) {
        // localize variables for thread safety

        switch(sourceId) {
            // The view model and publication are read at click time, so each click uses the latest
            // values; with no view model the click is ignored, while a null publication is passed
            // on as it is.
            case 1: {
                // viewModel
                PublicationsViewModel viewModel = mViewModel;
                // publication
                com.fenrazo.anat.domain.practitioner.model.Publication publication = mPublication;
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSharePublication(publication);
                }
                break;
            }
            case 2: {
                // viewModel
                PublicationsViewModel viewModel = mViewModel;
                // publication
                com.fenrazo.anat.domain.practitioner.model.Publication publication = mPublication;
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The delete button hands the row's publication straight to onRemoveSuccess.
                    viewModel.onRemoveSuccess(publication);
                }
                break;
            }
            case 3: {
                // viewModel
                PublicationsViewModel viewModel = mViewModel;
                // publication
                com.fenrazo.anat.domain.practitioner.model.Publication publication = mPublication;
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onEditPublication(publication);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): publication
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
