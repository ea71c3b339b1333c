/*
 * Holds a prescription screen's state and publishes it through LiveData: drug and diagnosis lists
 * plus event streams for view events, notices, dialogs, button text and errors. The screen sets
 * the prescription directly and the lists through the chainable setters. addDrug replaces or
 * appends by id on a copy of the current list. removeDrug only signals the screen to remove a row.
 * closePrescription either posts a close event or launches a submit job on the IO dispatcher. The
 * nested classes are the payloads these streams carry, and each one that has fields compares by
 * them.
 */
package app.core;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import com.fenrazo.anat.common.PrescriptionTypes;
import com.fenrazo.anat.common.base.fragment.BaseViewModel;
import com.fenrazo.anat.common.state.SingleLiveEvent;
import com.fenrazo.anat.data.common.model.remote.ErrorObject;
import com.fenrazo.anat.domain.drugs.model.Drug;
import com.fenrazo.anat.domain.prescription.PrescriptionRepository;
import com.fenrazo.anat.domain.prescription.model.DiagnosisItem;
import com.fenrazo.anat.domain.prescription.model.PatientResponse;
import com.fenrazo.anat.domain.prescription.model.Prescription;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;

public final class PrescriptionViewModel extends BaseViewModel {
  public final PrescriptionRepository prescriptionRepository;
  public final CoroutineDispatcher ioDispatcher;
  /**
   * Mutable and nullable; closePrescription reads its type on every call and treats null like any
   * type that is not submitted.
   */
  public Prescription prescription;
  public final MutableLiveData<ViewAction> actions;
  public final SingleLiveEvent<ViewEvent> events;
  public final SingleLiveEvent<Notice> notices;
  public final MutableLiveData<DialogState> dialogs;
  public final SingleLiveEvent<ButtonState> buttonEvents;
  public final SingleLiveEvent<ErrorState> errors;
  public final MutableLiveData<Pair<Integer, String>> messageState;
  /**
   * Replaced as a whole by the setters and by addDrug and is never edited in place, so observers
   * always get a new list instance.
   */
  public final MutableLiveData<List<Drug>> drugs;
  public final MutableLiveData<List<DiagnosisItem>> diagnoses;

  public PrescriptionViewModel(PrescriptionRepository prescriptionRepository, CoroutineDispatcher ioDispatcher) {
    Intrinsics.checkNotNullParameter(prescriptionRepository, "prescriptionRepository");
    Intrinsics.checkNotNullParameter(ioDispatcher, "ioDispatcher");
    this.prescriptionRepository = prescriptionRepository;
    this.ioDispatcher = ioDispatcher;
    this.actions = new MutableLiveData<>();
    this.events = new SingleLiveEvent<>();
    this.notices = new SingleLiveEvent<>();
    this.dialogs = new MutableLiveData<>();
    this.buttonEvents = new SingleLiveEvent<>();
    this.errors = new SingleLiveEvent<>();
    this.messageState = new MutableLiveData<>();
    this.drugs = new MutableLiveData<>();
    this.diagnoses = new MutableLiveData<>();
  }

  /**
   * Only a prescription whose type has ordinal 2, the third constant of PrescriptionTypes, is
   * submitted. Any other type, or no prescription at all, closes the screen.
   */
  public final void closePrescription() {
    Prescription prescription = this.prescription;
    PrescriptionTypes type = prescription != null ? prescription.getType() : null;
    if (type == null || type.ordinal() != 2) {
      // postValue hands the value to the main thread asynchronously, unlike the setValue calls
      // elsewhere here, which must run on the main thread. The payload may be null.
      this.events.postValue(new ViewEvent.OnCloseButtonClick(this.prescription));
    } else {
      CoroutineDispatcher dispatcher = this.ioDispatcher;
      // The job runs in viewModelScope, so clearing the ViewModel cancels it. The submit work
      // itself is done by submitPrescription on ioDispatcher.
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), dispatcher, CoroutineStart.DEFAULT, (scope, continuation) -> SubmitPrescriptionJobKt.submitPrescription(this, continuation));
    }
  }

  /**
   * Replaces the diagnoses and returns this so that calls can chain; setValue requires the main
   * thread.
   */
  public final PrescriptionViewModel setDiagnoses(List<DiagnosisItem> diagnosis) {
    Intrinsics.checkNotNullParameter(diagnosis, "diagnosis");
    this.diagnoses.setValue(diagnosis);
    return this;
  }

  /**
   * A null list is ignored and the previous drugs are kept, whereas saveDrugs rejects null.
   */
  public final PrescriptionViewModel setDrugs(List<Drug> list) {
    MutableLiveData<List<Drug>> drugLiveData = this.drugs;
    if (list != null) {
      drugLiveData.setValue(list);
    }
    return this;
  }

  /**
   * Replaces the drug with the same id, otherwise appends it.
   */
  public final void addDrug(Drug drug) {
    Intrinsics.checkNotNullParameter(drug, "drug");
    List<Drug> current = this.drugs.getValue();
    // Copying keeps the list held by LiveData from being changed under its observers. A missing
    // list starts the copy empty.
    List<Drug> list = current != null ? new ArrayList<>(current) : new ArrayList<>();
    int index = -1;
    // Only the first drug with an equal id is replaced. For example, ids [5, 7] plus a drug with
    // id 7 give [5, new], while a drug with id 9 gives [5, 7, 9].
    for (int i = 0; i < list.size(); i++) {
      if (list.get(i).getId() == drug.getId()) {
        index = i;
        break;
      }
    }
    if (index >= 0) {
      list.set(index, drug);
    } else {
      list.add(drug);
    }
    this.drugs.setValue(list);
  }

  /**
   * A row inside the list may be removed (the screen removes it on the event); any other
   * position is refused without a message.
   */
  public final void removeDrug(int position) {
    List<Drug> list = this.drugs.getValue();
    // With three drugs, positions 0 to 2 pass, while -1, 3 or an absent list go to the error
    // branch. The list itself is left unchanged in both cases.
    if (list != null && position >= 0 && position < list.size()) {
      this.events.setValue(new ViewEvent.OnEnableRemovingMedicines(position));
    } else {
      this.errors.setValue(new ErrorState.ShowMedicineRemovingError(null));
    }
  }

  /**
   * Unlike setDrugs, this rejects null and returns nothing.
   */
  public final void saveDrugs(List<Drug> list) {
    Intrinsics.checkNotNullParameter(list, "list");
    this.drugs.setValue(list);
  }

  /**
   * Payloads for the actions stream; each subclass carries one possibly-null value and compares
   * equal by it.
   */
  public abstract static class ViewAction {
    public ViewAction() {
    }

    /**
     * Subclasses call this with null; the marker is ignored and the call delegates to the
     * no-argument constructor.
     */
    public ViewAction(DefaultConstructorMarker marker) {
      this();
    }

    public static final class OnIssuePrescription extends ViewAction {
      public final Prescription prescription;

      public OnIssuePrescription(Prescription prescription) {
        super(null);
        this.prescription = prescription;
      }

      /**
       * Equal when identical, or when the other is the same subclass with an equal prescription;
       * two null prescriptions are equal.
       */
      @Override
      public boolean equals(Object other) {
        if (this != other) {
          if (!(other instanceof OnIssuePrescription)) {
            return false;
          }
          OnIssuePrescription otherAction = (OnIssuePrescription) other;
          if (!Intrinsics.areEqual(this.prescription, otherAction.prescription)) {
            return false;
          }
        }
        return true;
      }

      /**
       * A null prescription hashes to 0, which agrees with equals treating two nulls as equal.
       */
      @Override
      public int hashCode() {
        Prescription prescription = this.prescription;
        return prescription != null ? prescription.hashCode() : 0;
      }

      @Override
      public String toString() {
        StringBuilder sb = Helpers.newBuilder("OnIssuePrescription(prescription=");
        sb.append(this.prescription);
        sb.append(")");
        return sb.toString();
      }
    }

    /**
     * Built like OnIssuePrescription, but as a distinct class it never equals an
     * OnIssuePrescription with the same prescription.
     */
    public static final class OnReIssuePrescription extends ViewAction {
      public final Prescription prescription;

      public OnReIssuePrescription(Prescription prescription) {
        super(null);
        this.prescription = prescription;
      }

      @Override
      public boolean equals(Object other) {
        if (this != other) {
          if (!(other instanceof OnReIssuePrescription)) {
            return false;
          }
          OnReIssuePrescription otherAction = (OnReIssuePrescription) other;
          if (!Intrinsics.areEqual(this.prescription, otherAction.prescription)) {
            return false;
          }
        }
        return true;
      }

      @Override
      public int hashCode() {
        Prescription prescription = this.prescription;
        return prescription != null ? prescription.hashCode() : 0;
      }

      @Override
      public String toString() {
        StringBuilder sb = Helpers.newBuilder("OnReIssuePrescription(prescription=");
        sb.append(this.prescription);
        sb.append(")");
        return sb.toString();
      }
    }

    /**
     * Same pattern again; the class alone tells update apart from issue and reissue.
     */
    public static final class OnUpdatePrescription extends ViewAction {
      public final Prescription prescription;

      public OnUpdatePrescription(Prescription prescription) {
        super(null);
        this.prescription = prescription;
      }

      @Override
      public boolean equals(Object other) {
        if (this != other) {
          if (!(other instanceof OnUpdatePrescription)) {
            return false;
          }
          OnUpdatePrescription otherAction = (OnUpdatePrescription) other;
          if (!Intrinsics.areEqual(this.prescription, otherAction.prescription)) {
            return false;
          }
        }
        return true;
      }

      @Override
      public int hashCode() {
        Prescription prescription = this.prescription;
        return prescription != null ? prescription.hashCode() : 0;
      }

      @Override
      public String toString() {
        StringBuilder sb = Helpers.newBuilder("OnUpdatePrescription(prescription=");
        sb.append(this.prescription);
        sb.append(")");
        return sb.toString();
      }
    }

    /**
     * Carries patient data instead of a prescription; equality and hash follow the patient.
     */
    public static final class OnLoadPatientInfo extends ViewAction {
      public final PatientResponse patient;

      public OnLoadPatientInfo(PatientResponse patient) {
        super(null);
        this.patient = patient;
      }

      @Override
      public boolean equals(Object other) {
        if (this != other) {
          if (!(other instanceof OnLoadPatientInfo)) {
            return false;
          }
          OnLoadPatientInfo otherAction = (OnLoadPatientInfo) other;
          if (!Intrinsics.areEqual(this.patient, otherAction.patient)) {
            return false;
          }
        }
        return true;
      }

      @Override
      public int hashCode() {
        PatientResponse patient = this.patient;
        return patient != null ? patient.hashCode() : 0;
      }

      @Override
      public String toString() {
        StringBuilder sb = Helpers.newBuilder("OnLoadPatientInfo(patient=");
        sb.append(this.patient);
        sb.append(")");
        return sb.toString();
      }
    }
  }

  /**
   * Events for the screen; removeDrug and closePrescription are the producers in this class.
   */
  public abstract static class ViewEvent {
    public ViewEvent() {
    }

    public ViewEvent(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * A stateless singleton to be used through INSTANCE. With no equals override, instances made
     * through the public constructor compare only by identity.
     */
    public static final class OnResetPrescription extends ViewEvent {
      public static final OnResetPrescription INSTANCE = new OnResetPrescription();

      public OnResetPrescription() {
        super(null);
      }
    }

    public static final class OnEnableRemovingMedicines extends ViewEvent {
      /**
       * The index that removeDrug checked against the drug list when it emitted the event.
       */
      public final int itemPosition;

      public OnEnableRemovingMedicines(int itemPosition) {
        super(null);
        this.itemPosition = itemPosition;
      }

      @Override
      public boolean equals(Object other) {
        if (this != other) {
          if (!(other instanceof OnEnableRemovingMedicines)) {
            return false;
          }
          OnEnableRemovingMedicines otherEvent = (OnEnableRemovingMedicines) other;
          if (this.itemPosition != otherEvent.itemPosition) {
            return false;
          }
        }
        return true;
      }

      @Override
      public int hashCode() {
        // Integer.hashCode returns the int itself, so a position is its own hash.
        return Integer.hashCode(this.itemPosition);
      }

      @Override
      public String toString() {
        return Helpers.appendIntAndString(Helpers.newBuilder("OnEnableRemovingMedicines(itemPosition="), this.itemPosition, ")");
      }
    }

    public static final class OnCloseButtonClick extends ViewEvent {
      /**
       * May be null, because closePrescription posts it even when no prescription is set.
       */
      public final Prescription prescription;

      public OnCloseButtonClick(Prescription prescription) {
        super(null);
        this.prescription = prescription;
      }

      @Override
      public boolean equals(Object other) {
        if (this != other) {
          if (!(other instanceof OnCloseButtonClick)) {
            return false;
          }
          OnCloseButtonClick otherEvent = (OnCloseButtonClick) other;
          if (!Intrinsics.areEqual(this.prescription, otherEvent.prescription)) {
            return false;
          }
        }
        return true;
      }

      @Override
      public int hashCode() {
        Prescription prescription = this.prescription;
        return prescription != null ? prescription.hashCode() : 0;
      }

      @Override
      public String toString() {
        StringBuilder sb = Helpers.newBuilder("OnCloseButtonClick(prescription=");
        sb.append(this.prescription);
        sb.append(")");
        return sb.toString();
      }
    }
  }

  /**
   * Notice payloads; the single subclass carries no data and is used through INSTANCE.
   */
  public abstract static class Notice {
    public Notice() {
    }

    public Notice(DefaultConstructorMarker marker) {
      this();
    }

    public static final class OnNoticeShown extends Notice {
      public static final OnNoticeShown INSTANCE = new OnNoticeShown();

      public OnNoticeShown() {
        super(null);
      }
    }
  }

  /**
   * Dialog payloads; the single subclass carries no data and is used through INSTANCE.
   */
  public abstract static class DialogState {
    public DialogState() {
    }

    public DialogState(DefaultConstructorMarker marker) {
      this();
    }

    public static final class OnDialogDismissed extends DialogState {
      public static final OnDialogDismissed INSTANCE = new OnDialogDismissed();

      public OnDialogDismissed() {
        super(null);
      }
    }
  }

  public abstract static class ButtonState {
    public ButtonState() {
    }

    public ButtonState(DefaultConstructorMarker marker) {
      this();
    }

    public static final class ShowSuitableButtonText extends ButtonState {
      /**
       * Compared and hashed by this int alone.
       */
      public final int buttonTextRes;

      public ShowSuitableButtonText(int buttonTextRes) {
        super(null);
        this.buttonTextRes = buttonTextRes;
      }

      @Override
      public boolean equals(Object other) {
        if (this != other) {
          if (!(other instanceof ShowSuitableButtonText)) {
            return false;
          }
          ShowSuitableButtonText otherShow = (ShowSuitableButtonText) other;
          if (this.buttonTextRes != otherShow.buttonTextRes) {
            return false;
          }
        }
        return true;
      }

      @Override
      public int hashCode() {
        return Integer.hashCode(this.buttonTextRes);
      }

      @Override
      public String toString() {
        return Helpers.appendIntAndString(Helpers.newBuilder("ShowSuitableButtonText(buttonTextRes="), this.buttonTextRes, ")");
      }
    }
  }

  public abstract static class ErrorState {
    public ErrorState() {
    }

    public ErrorState(DefaultConstructorMarker marker) {
      this();
    }

    public static final class ShowMedicineRemovingError extends ErrorState {
      /**
       * Nullable: removeDrug emits it as null, so every such error equals every other one that has
       * no message.
       */
      public final Integer messageRes;

      public ShowMedicineRemovingError(Integer errorMsgRes) {
        super(null);
        this.messageRes = errorMsgRes;
      }

      @Override
      public boolean equals(Object other) {
        if (this != other) {
          if (!(other instanceof ShowMedicineRemovingError)) {
            return false;
          }
          ShowMedicineRemovingError otherError = (ShowMedicineRemovingError) other;
          if (!Intrinsics.areEqual(this.messageRes, otherError.messageRes)) {
            return false;
          }
        }
        return true;
      }

      @Override
      public int hashCode() {
        Integer res = this.messageRes;
        return res != null ? res.hashCode() : 0;
      }

      @Override
      public String toString() {
        StringBuilder sb = Helpers.newBuilder("ShowMedicineRemovingError(errorMsgRes=");
        sb.append(this.messageRes);
        sb.append(")");
        return sb.toString();
      }
    }

    public static final class ShowError extends ErrorState {
      /**
       * Required to be non-null by the constructor, so the null branch of hashCode is not reached
       * for a constructed instance.
       */
      public final ErrorObject error;

      public ShowError(ErrorObject error) {
        super(null);
        Intrinsics.checkNotNullParameter(error, "error");
        this.error = error;
      }

      @Override
      public boolean equals(Object other) {
        if (this != other) {
          if (!(other instanceof ShowError)) {
            return false;
          }
          ShowError otherError = (ShowError) other;
          if (!Intrinsics.areEqual(this.error, otherError.error)) {
            return false;
          }
        }
        return true;
      }

      @Override
      public int hashCode() {
        ErrorObject error = this.error;
        return error != null ? error.hashCode() : 0;
      }

      @Override
      public String toString() {
        StringBuilder sb = Helpers.newBuilder("Error(error=");
        sb.append(this.error);
        sb.append(")");
        return sb.toString();
      }
    }
  }
}
