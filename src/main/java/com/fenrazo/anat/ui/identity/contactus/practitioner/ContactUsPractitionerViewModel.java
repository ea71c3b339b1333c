/*
 * Validates practitioner license numbers and publishes each result as a LicenseState through
 * licenseEvent, which the fragment observes through the read-only state. LicenseState has two
 * subclasses here: a shared InvalidLicenseState instance and a ValidLicenseState carrying the
 * accepted text.
 */
package com.fenrazo.anat.ui.identity.contactus.practitioner;

import androidx.lifecycle.LiveData;

import com.fenrazo.anat.common.base.fragment.BaseViewModel;
import com.fenrazo.anat.common.state.SingleLiveEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public final class ContactUsPractitionerViewModel extends BaseViewModel {
    public final SingleLiveEvent<LicenseState> licenseEvent = new SingleLiveEvent<>();

    /**
     * The same object as licenseEvent, typed as LiveData so observers cannot set values.
     */
    public final LiveData<LicenseState> state;

    public abstract static class LicenseState {
        public static final class InvalidLicenseState extends LicenseState {
            /**
             * Single shared instance that every invalid result reuses.
             */
            public static final InvalidLicenseState INSTANCE;

            public InvalidLicenseState() {
                super(null);
            }

            static {
                InvalidLicenseState invalidLicenseState = new InvalidLicenseState();
                INSTANCE = invalidLicenseState;
            }
        }

        public static final class ValidLicenseState extends LicenseState {
            public final String license;

            public String toString() {
                return "ValidLicenseState(license=" + this.license + ")";
            }

            /**
             * A null license hashes to 0, matching equals, which treats two null licenses as
             * equal.
             */
            public int hashCode() {
                return this.license != null ? this.license.hashCode() : 0;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                // Intrinsics.areEqual compares the licenses without failing on null.
                if (!(obj instanceof ValidLicenseState) || !Intrinsics.areEqual(this.license, ((ValidLicenseState) obj).license)) {
                    return false;
                }
                return true;
            }

            public ValidLicenseState(String license) {
                super(null);
                this.license = license;
            }
        }

        public LicenseState() {
        }

        /**
         * Subclasses pass null here; the marker only selects this overload.
         */
        public LicenseState(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    public ContactUsPractitionerViewModel() {
        this.state = this.licenseEvent;
    }

    // A license is valid when it has 7 to 20 characters and passes the alphanumeric pattern.
    public final void validateLicense(String license) {
        SingleLiveEvent<LicenseState> singleLiveEvent = this.licenseEvent;
        // A null license throws here. Examples: AB12345 has 7 characters and passes; AB1234 has 6
        // and fails; AB-12345 fails the pattern, because matches() needs the whole string to be
        // letters and digits.
        int length = license.length();
        boolean isValid = true;
        if (7 > length || 20 < length || !new Regex("[a-zA-Z0-9]+$").matches(license)) {
            isValid = false;
        }
        // LiveData.setValue must be called on the main thread and delivers the result to active
        // observers.
        singleLiveEvent.setValue(isValid ? new LicenseState.ValidLicenseState(license) : LicenseState.InvalidLicenseState.INSTANCE);
    }
}
