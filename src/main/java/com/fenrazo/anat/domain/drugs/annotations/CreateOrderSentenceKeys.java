/*
 * Holds the string key for an order sentence's name, readable as CreateOrderSentenceKeys.NAME or
 * through Companion, with the same value either way.
 */
package com.fenrazo.anat.domain.drugs.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CreateOrderSentenceKeys {

    String NAME = Companion.NAME;

    Companion COMPANION = Companion.$$INSTANCE;

    final class Companion {

        public static final String NAME = "order_sentence_name";
        public static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }
}
