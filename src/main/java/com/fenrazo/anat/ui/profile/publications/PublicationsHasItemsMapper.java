package com.fenrazo.anat.ui.profile.publications;

import kotlin.jvm.functions.Function1;

import java.util.Collection;
import java.util.List;

// Maps the publication list to whether it contains any items.
public final class PublicationsHasItemsMapper <I, O> implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        // A null list maps to false. A non-List argument throws ClassCastException.
        Collection collection = (List) obj;
        return collection != null && !collection.isEmpty();
    }
}
