/*
 * Click action for the medication history screen. It puts the given prescription into a navigation
 * bundle under the key "prescription" and navigates from the fragment to the prescription details
 * destination. The prescription is stored as Parcelable when its class implements that, otherwise
 * as Serializable. If the class is neither, an exception is thrown before any navigation happens.
 * The fragment passed to the constructor supplies the NavController.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.navigation.fragment.NavHostFragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavController;

import com.fenrazo.anat.domain.prescription.model.Prescription;
import com.fenrazo.anat.ui.services.prescription.patient.history.MedicationHistoryFragment;
import com.fenrazo.practitioner.R;

import java.io.Serializable;

public final class MedicationHistoryToDetailsAction extends Lambda<Unit> implements Function1<Prescription, Unit> {
    public final MedicationHistoryFragment fragment;

    @Override
    public Unit invoke(Prescription prescription) {
        NavController navController;
        Intrinsics.checkNotNullParameter(prescription, "it");
        navController = NavHostFragment.findNavController(this.fragment);
        Intrinsics.checkNotNullParameter(prescription, "prescription");
        Bundle bundle = new Bundle();
        // The check is on the declared class, not the instance, so every prescription takes the
        // same branch.
        if (Parcelable.class.isAssignableFrom(Prescription.class)) {
            bundle.putParcelable("prescription", prescription);
        } else {
            if (!Serializable.class.isAssignableFrom(Prescription.class)) {
                throw new UnsupportedOperationException(Helpers.appendClassName(Prescription.class, new StringBuilder(),
                        " must implement Parcelable or Serializable or must be an Enum."));
            }
            bundle.putSerializable("prescription", (Serializable) (Object) prescription);
        }
        // Passing null nav options uses the action's defaults.
        navController.navigate(R.id.action_to_prescriptionDetailsFragment, bundle, null);
        return Unit.INSTANCE;
    }


    public MedicationHistoryToDetailsAction(MedicationHistoryFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
