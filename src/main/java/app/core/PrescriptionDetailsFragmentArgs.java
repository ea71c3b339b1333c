/*
 * Navigation arguments for the prescription details screen, holding one required, non-null
 * Prescription. fromBundle reads it under the key "prescription". It throws when the key is
 * absent, when Prescription is neither Parcelable nor Serializable, or when the stored value is
 * null. Equality, hashing and toString depend only on that prescription.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

import com.fenrazo.anat.domain.prescription.model.Prescription;

import java.io.Serializable;

public final class PrescriptionDetailsFragmentArgs implements NavArgs {
    
    public final Prescription prescription;
    
    public PrescriptionDetailsFragmentArgs(Prescription prescription) {
        Intrinsics.checkNotNullParameter(prescription, "prescription");
        this.prescription = prescription;
    }
    
    public static final PrescriptionDetailsFragmentArgs fromBundle(Bundle bundle) {
        // There is no default for this argument, so an absent key ends in the
        // IllegalArgumentException of the else branch.
        boolean hasArgument = Helpers.bundleHasKey(bundle, "bundle", PrescriptionDetailsFragmentArgs.class, "prescription");
        
        if (hasArgument) {
            // The check is made on the Prescription class rather than on the stored value, so it
            // gives the same outcome on every call.
            boolean isParcelable = Parcelable.class.isAssignableFrom(Prescription.class);
            boolean isSerializable = Serializable.class.isAssignableFrom(Prescription.class);
            
            if (!isParcelable && !isSerializable) {
                throw new UnsupportedOperationException(
                    Helpers.appendClassName(
                        (Class) Prescription.class,
                        new StringBuilder(),
                        " must implement Parcelable or Serializable or must be an Enum."
                    )
                );
            }
            
            Object value = bundle.get("prescription");
            // The cast throws ClassCastException if some other type was stored under the key.
            Prescription prescription = (Prescription) value;
            
            // A present key that holds null is rejected here, before the constructor's own
            // not-null check would run.
            if (prescription == null) {
                throw new IllegalArgumentException("Argument \"prescription\" is marked as non-null but was passed a null value.");
            }
            
            return new PrescriptionDetailsFragmentArgs(prescription);
        } else {
            throw new IllegalArgumentException("Required argument \"prescription\" is missing and does not have an android:defaultValue");
        }
    }
    
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        
        if (other instanceof PrescriptionDetailsFragmentArgs) {
            PrescriptionDetailsFragmentArgs otherArgs = (PrescriptionDetailsFragmentArgs) other;
            return Intrinsics.areEqual(this.prescription, otherArgs.prescription);
        }
        
        return false;
    }
    
    @Override
    public int hashCode() {
        // The null branch is never taken for an instance built through the constructor, which
        // rejects null.
        return this.prescription != null ? this.prescription.hashCode() : 0;
    }
    
    @Override
    public String toString() {
        return Helpers.newBuilder("PrescriptionDetailsFragmentArgs(prescription=")
                .append(this.prescription)
                .append(")")
                .toString();
    }
}
