package app.core;

import com.fenrazo.anat.ui.services.prescription.ordersentence.save.SaveAsOrderSentenceFragment$ErrorObserver;

public final class SaveOrderSentenceNameListener extends Lambda implements Function1<String, Unit2> {

    public final SaveAsOrderSentenceFragment$ErrorObserver holder;

    public SaveOrderSentenceNameListener(SaveAsOrderSentenceFragment$ErrorObserver errorObserver) {
        super(1);
        this.holder = errorObserver;
    }

    @Override
    public Object invoke(Object o) {
        // The argument must be a String. It is shown as an error dialog on the observer's outer
        // fragment.
        String error = (String) o;
        DialogUtils.showErrorDialog(holder.this$0, error);
        return (Unit2.INSTANCE);
    }
}
