/*
 * Supplies the publication type choices and turns a type code into a string resource.
 * getPublicationsList builds placeholders for codes 1 to 7. toTypeOfPublication gives each of
 * those codes its own label, so an entry's type can be passed straight to it.
 */
package com.fenrazo.anat.domain.practitioner.model;

import kotlin.collections.CollectionsKt;

import com.fenrazo.practitioner.R;

import java.util.List;

public final class PratitionerpublicationsKt {
    public static final List<Publication> getPublicationsList() {
        // Holds seven placeholders, one per type code 1 to 7, in order. Only the type
        // varies. Keep this list in step with
        // toTypeOfPublication.
        return CollectionsKt.listOf(new Publication[]{
                new Publication("", null, null, 1, null, null, false),
                new Publication("", null, null, 2, null, null, false),
                new Publication("", null, null, 3, null, null, false),
                new Publication("", null, null, 4, null, null, false),
                new Publication("", null, null, 5, null, null, false),
                new Publication("", null, null, 6, null, null, false),
                new Publication("", null, null, 7, null, null, false)
        });
    }

    public static final int toTypeOfPublication(int type) {
        // Defaults to publication_type_unspecified, so a code outside 1 to 7, for example 0 or 8,
        // returns that resource. Each case breaks; the last needs no break because the switch ends
        // there.
        int typeResource = R.string.publication_type_unspecified;
        switch (type) {
            case 1:
                typeResource = R.string.publication_type_article;
                break;
            case 2:
                typeResource = R.string.publication_type_case_report;
                break;
            case 3:
                typeResource = R.string.publication_type_abstract;
                break;
            case 4:
                typeResource = R.string.publication_type_technical_report;
                break;
            case 5:
                typeResource = R.string.publication_type_review;
                break;
            case 6:
                typeResource = R.string.publication_type_commentary;
                break;
            case 7:
                typeResource = R.string.publication_type_editorial;
        }

        return typeResource;
    }
}
