/*
 * create wraps an owner that is both a lifecycle owner and a view-model store owner in a
 * ViewModelProviderImpl built with that owner's store. dump is declared deprecated.
 */
package app.core;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public abstract class ViewModelHolder {
  public static <L extends LifecycleOwner & ViewModelStoreOwner> ViewModelHolder create(L owner) {
    return new ViewModelProviderImpl(owner, owner.getViewModelStore());
  }

  @Deprecated
  public abstract void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);
}
