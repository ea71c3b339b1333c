package app.core;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SaveOrderSentenceNameListener extends Lambda<Unit> implements Function1<String, Unit> {

    public final Fragment fragment;

    public SaveOrderSentenceNameListener(Fragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(String error) {
        // The message is shown as an error dialog over the save-as screen.
        DialogUtils.showErrorDialog(fragment, error);
        return Unit.INSTANCE;
    }
}
