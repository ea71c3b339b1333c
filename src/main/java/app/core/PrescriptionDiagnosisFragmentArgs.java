/*
 * Navigation arguments that carry one non-null prescription for the diagnosis screen. fromBundle
 * checks that the key exists, reads the value, rejects null and wraps it. Equality, hash code and
 * the string form all come from that single prescription.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcelable;

import com.fenrazo.anat.domain.prescription.model.Prescription;

import java.io.Serializable;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class PrescriptionDiagnosisFragmentArgs implements NavArgs {
    public final Prescription prescription;

    public PrescriptionDiagnosisFragmentArgs(Prescription prescription) {
        Intrinsics.checkNotNullParameter(prescription, "prescription");
        this.prescription = prescription;
    }

    @SuppressWarnings("WeakerAccess")
    public static final PrescriptionDiagnosisFragmentArgs fromBundle(Bundle bundle) {
        // Fails fast when the bundle has no prescription key, because the argument has no default
        // value.
        if (!Helpers.bundleHasKey(bundle, "bundle", PrescriptionDiagnosisFragmentArgs.class, "prescription")) {
            throw new IllegalArgumentException("Required argument \"prescription\" is missing and does not have an android:defaultValue");
        }
        Prescription prescription;
        // The type test is on the class, not the value. The generic get reads both Parcelable and
        // Serializable values.
        if (Parcelable.class.isAssignableFrom(Prescription.class) || (Serializable.class.isAssignableFrom(Prescription.class))) {
            prescription = (Prescription) bundle.get("prescription");

            // A key that is present but holds null is rejected here, separately from a missing
            // key.
            if (prescription == null) {
                throw new IllegalArgumentException("Argument \"prescription\" is marked as non-null but was passed a null value.");
            }
            return new PrescriptionDiagnosisFragmentArgs(prescription);
        }
        throw new UnsupportedOperationException(Helpers.appendClassName(Prescription.class, new StringBuilder(),
                " must implement Parcelable or Serializable or must be an Enum."));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PrescriptionDiagnosisFragmentArgs)) {
            return false;
        } else {
            PrescriptionDiagnosisFragmentArgs other2 = (PrescriptionDiagnosisFragmentArgs) other;
            return Intrinsics.areEqual(this.prescription, other2.prescription);
        }
    }

    @Override
    public int hashCode() {
        Prescription obj = this.prescription;
        // The constructor rejects null, but this branch still returns 0 for a null value.
        return obj != null ? obj.hashCode() : 0;
    }

    @Override
    public String toString() {
        // Yields text like "PrescriptionDiagnosisFragmentArgs(prescription=…)", using the
        // prescription's own toString.
        StringBuilder anotherString = Helpers.newBuilder("PrescriptionDiagnosisFragmentArgs(prescription=");
        anotherString.append(this.prescription);
        return anotherString.append(")").toString();
    }
}
