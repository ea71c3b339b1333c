/*
 * Declares the logout action string on a source-retained annotation, so the annotation itself is
 * gone after compiling. The same value can also be read through the constant on the Companion
 * singleton.
 */
package com.fenrazo.anat.domain.general.model;

import androidx.annotation.Keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@Keep
public @interface BroadCastActions {
    String LOGOUT = "logout_action";
    BroadCastActions.Companion Companion = BroadCastActions.Companion.$$INSTANCE;

    final class Companion {
        public static final String LOGOUT = "logout_action";
        public static final BroadCastActions.Companion $$INSTANCE = new BroadCastActions.Companion();

        private Companion() {
        }
    }
}
