/*
 * Keeps a trimmed copy of the data-binding runtime base class: views are found by tag and id,
 * LiveData fields are observed through the lifecycle owner, and a field change posts one rebind to
 * the main looper. Only LiveData registrations exist here, while the library also tracks
 * Observable fields, lists and maps.
 */
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

/**
 * Stand-in for androidx.databinding:databinding-runtime's ViewDataBinding (not served by any
 * registry), with the members the hand-written binding classes call: mapBindings (views tagged
 * "binding_N", views with ids and included layouts), LiveData registrations observed with the
 * lifecycle owner, and rebinding on the main thread.
 */
public abstract class ViewDataBinding extends BaseObservable implements ViewBinding {
    private static final String BINDING_TAG_PREFIX = "binding_";

    protected final DataBindingComponent mBindingComponent;
    private final View mRoot;
    private final LiveData<?>[] liveDataFields;
    private final Observer<?>[] liveDataObservers;
    private LifecycleOwner mLifecycleOwner;
    private ViewDataBinding mContainingBinding;
    private boolean mPendingRebind;
    private final Handler mUIThreadHandler = new Handler(Looper.getMainLooper());
    private final Runnable mRebindRunnable = () -> {
        synchronized (this) {
            mPendingRebind = false;
        }
        executePendingBindings();
    };

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        mBindingComponent = bindingComponent;
        mRoot = root;
        liveDataFields = new LiveData<?>[localFieldCount];
        liveDataObservers = new Observer<?>[localFieldCount];
    }

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this((DataBindingComponent) bindingComponent, root, localFieldCount);
    }

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    public abstract boolean setVariable(int variableId, Object value);

    @Override
    public View getRoot() {
        return mRoot;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) return;
        for (int i = 0; i < liveDataFields.length; i++) {
            stopObserving(i);
        }
        mLifecycleOwner = lifecycleOwner;
        for (int i = 0; i < liveDataFields.length; i++) {
            startObserving(i);
        }
    }

    protected void setRootTag(View view) {
        // Sets the view's plain tag, unlike the library, which on API 14 and up stores the binding
        // under its own dataBinding tag id and leaves the plain tag free.
        view.setTag(this);
    }

    protected void setRootTag(View[] views) {
        for (View view : views) view.setTag(this);
    }

    protected void setContainedBinding(ViewDataBinding binding) {
        if (binding != null) binding.mContainingBinding = this;
    }

    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (mPendingRebind) return;
            mPendingRebind = true;
        }
        // This stub always posts to the main-looper Handler, while the library posts through
        // Choreographer on API 16 and up and skips the post while the lifecycle owner is below
        // STARTED.
        mUIThreadHandler.post(mRebindRunnable);
    }

    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
        } else {
            executeBindingsInternal();
        }
    }

    private void executeBindingsInternal() {
        // Unlike the library, no rebind callbacks run here, and nothing guards against re-entering
        // while bindings execute.
        if (hasPendingBindings()) executeBindings();
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        if (liveDataFields[localFieldId] == observable) return false;
        stopObserving(localFieldId);
        liveDataFields[localFieldId] = observable;
        startObserving(localFieldId);
        return true;
    }

    protected boolean updateRegistration(int localFieldId, LiveData<?> observable) {
        return updateLiveDataRegistration(localFieldId, observable);
    }

    private void stopObserving(int localFieldId) {
        LiveData<?> liveData = liveDataFields[localFieldId];
        Observer<?> observer = liveDataObservers[localFieldId];
        if (liveData != null && observer != null) {
            removeObserver(liveData, observer);
        }
        liveDataObservers[localFieldId] = null;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void removeObserver(LiveData liveData, Observer observer) {
        liveData.removeObserver(observer);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void startObserving(final int localFieldId) {
        final LiveData liveData = liveDataFields[localFieldId];
        if (liveData == null || mLifecycleOwner == null) return;
        Observer observer = value -> {
            if (onFieldChange(localFieldId, liveData, 0)) requestRebind();
        };
        liveDataObservers[localFieldId] = observer;
        liveData.observe(mLifecycleOwner, observer);
    }

    protected static int getBuildSdkInt() {
        return android.os.Build.VERSION.SDK_INT;
    }

    protected static boolean safeUnbox(Boolean value) {
        return value != null && value;
    }

    protected static int safeUnbox(Integer value) {
        return value == null ? 0 : value;
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View[] roots, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        for (View root : roots) {
            mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        }
        return bindings;
    }

    private static int parseTagInt(String str, int startIndex) {
        int val = 0;
        for (int i = startIndex; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c < '0' || c > '9') return -1;
            val = val * 10 + (c - '0');
        }
        return val;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        // Reads the plain tag that setRootTag writes, where the library looks up its dataBinding
        // tag id instead.
        if (view.getTag() instanceof ViewDataBinding) return;
        Object objTag = view.getTag();
        String tag = objTag instanceof String ? (String) objTag : null;
        boolean isBound = false;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            int underscore = tag.lastIndexOf('_');
            if (underscore > 0) {
                int index = parseTagInt(tag, underscore + 1);
                if (index >= 0 && index < bindings.length && bindings[index] == null) {
                    bindings[index] = view;
                    isBound = true;
                }
            }
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            int index = parseTagInt(tag, BINDING_TAG_PREFIX.length());
            if (index >= 0 && index < bindings.length && bindings[index] == null) {
                bindings[index] = view;
                isBound = true;
            }
        }
        if (!isBound && viewsWithIds != null) {
            int id = view.getId();
            if (id > 0) {
                int index = viewsWithIds.get(id, -1);
                if (index >= 0 && index < bindings.length && bindings[index] == null) {
                    bindings[index] = view;
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int count = group.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = group.getChildAt(i);
                boolean included = false;
                Object childTag = child.getTag();
                if (includes != null && childTag instanceof String && ((String) childTag).endsWith("_0")
                        && ((String) childTag).startsWith("layout")) {
                    String childTagStr = (String) childTag;
                    String name = childTagStr.substring(childTagStr.indexOf('/') + 1, childTagStr.length() - 2);
                    for (int slot = 0; slot < includes.layouts.length && !included; slot++) {
                        String[] names = includes.layouts[slot];
                        if (names == null) continue;
                        for (int k = 0; k < names.length; k++) {
                            if (names[k].equals(name)) {
                                int bindingIndex = includes.indexes[slot][k];
                                if (bindings[bindingIndex] == null) {
                                    bindings[bindingIndex] = DataBindingUtil.bind(bindingComponent, child,
                                            includes.layoutIds[slot][k]);
                                }
                                included = true;
                                break;
                            }
                        }
                    }
                }
                if (!included) {
                    mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
                }
            }
        }
    }

    /** Included layouts of a binding: per binding slot, the layout names, binding indexes and layout ids. */
    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
