/*
 * Abstract source of views looked up by id, which also reports whether it is attached.
 */
package app.core;

import android.view.View;

public abstract class ViewLookup {
    public abstract View findViewById(int id);
    public abstract boolean isAttached();
}
