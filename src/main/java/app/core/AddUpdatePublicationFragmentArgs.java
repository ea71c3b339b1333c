/*
 * Carries the add/update publication screen's optional publication, read back from its navigation
 * Bundle by fromBundle.
 */
package app.core;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import com.fenrazo.anat.domain.practitioner.model.Publication;

/**
 * Navigation argument "publication" of its screen, null when not given.
 */
public final class AddUpdatePublicationFragmentArgs implements NavArgs {
    public final Publication publication;

    public AddUpdatePublicationFragmentArgs(Publication publication) {
        this.publication = publication;
    }

    public static AddUpdatePublicationFragmentArgs fromBundle(Bundle bundle) {
        // Setting the class loader first lets the bundle unparcel the Publication class; a missing
        // "publication" key yields null.
        bundle.setClassLoader(AddUpdatePublicationFragmentArgs.class.getClassLoader());
        return new AddUpdatePublicationFragmentArgs((Publication) bundle.getParcelable("publication"));
    }
}
