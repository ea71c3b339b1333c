package app.core;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;
import java.io.FileDescriptor;
import java.io.PrintWriter;

/** Stand-in for androidx.loader LoaderManagerImpl (package-private there), created by app.core.ViewModelHolder. */
public class ViewModelProviderImpl extends ViewModelHolder {
    public ViewModelProviderImpl(LifecycleOwner owner, ViewModelStore store) {
    }

    /**
     * dump writes nothing here, unlike LoaderManagerImpl's dump.
     */
    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
    }
}
