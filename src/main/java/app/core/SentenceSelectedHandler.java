/*
 * Kotlin function object that shows the received message in an error dialog on the fragment held
 * by the enclosing object, then returns Unit2.INSTANCE.
 */
package app.core;

import com.fenrazo.anat.ui.services.prescription.issue.medicine.ordersentence.PrescriptionOrderSentenceFragment$c;

public final class SentenceSelectedHandler extends Lambda implements Function1<String, Unit2> {

    public final PrescriptionOrderSentenceFragment$c outer;

    public SentenceSelectedHandler(PrescriptionOrderSentenceFragment$c c) {
        super(1);
        outer = c;
    }

    @Override
    public Unit2 invoke(String message) {
        DialogUtils.showErrorDialog(outer.fragment, message);
        return Unit2.INSTANCE;
    }

}
