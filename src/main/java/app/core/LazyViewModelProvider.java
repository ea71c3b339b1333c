/*
 * Lazily supplies an activity-scoped component held in a view model, so the component lives as
 * long as the activity's view model store. The first get2 call creates the view model through a
 * factory that builds the component from the application's builder, and later calls return the
 * cached value. When the view model is cleared, every listener registered with that component is
 * released, and this must happen on the main thread.
 */
package app.core;

import android.os.Looper;

import androidx.activity.ComponentActivity;

import java.util.HashSet;
import java.util.Set;

public final class LazyViewModelProvider implements ValueProvider {
    public final ViewModelProvider viewModelProvider;
    public volatile ActivityComponent cachedComponent;
    public final Object lock = new Object();

    public LazyViewModelProvider(final ComponentActivity activity) {
        // The factory ignores modelClass and always builds a ScopedViewModel, so it can only serve
        // requests for that class.
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                final ComponentBuilder componentBuilder = (ComponentBuilder)
                        CommonUtils.INSTANCE.getComponent(
                                activity.getApplication(), ComponentBuilderProvider.class).getBuilder();
                return (T) new ScopedViewModel(componentBuilder.build());
            }
        };
        ViewModelStore viewModelStore = activity.getViewModelStore();
        this.viewModelProvider = new ViewModelProvider(viewModelStore, factory);
    }

    @Override
    public Object get2() {
        // Double-checked locking: volatile makes the unlocked read see a fully set value, and the
        // second check under the lock stops repeat lookups.
        if (cachedComponent == null) {
            synchronized (lock) {
                if (cachedComponent == null) {
                    cachedComponent = viewModelProvider.get(ScopedViewModel.class).component;
                }
            }
        }
        return cachedComponent;
    }

    public static final class ScopedViewModel extends ViewModel {

        public final ActivityComponent component;

        public ScopedViewModel(ActivityComponent component) {
            this.component = component;
        }

        @Override
        public void onCleared() {
            super.onCleared();
            // The cast requires the component's listener registry to be a ListenerSet.
            ListenerSet listenerSet = (ListenerSet) CommonUtils.INSTANCE.getComponent(component, ComponentProvider.class).getListenerRegistry();
            // Remember the main thread on first use
            if (CommonUtils.INSTANCE.mainThread == null) {
                CommonUtils.INSTANCE.mainThread = Looper.getMainLooper().getThread();
            }
            // Throws IllegalStateException off the main thread, before any listener is released.
            if (Thread.currentThread() != CommonUtils.INSTANCE.mainThread) {
                throw new IllegalStateException("Must be called on the Main thread.");
            }
            // Each registered listener gets onRelease once per clear, in HashSet order, which is
            // not fixed.
            for (ListenerRegistry.Listener listener : listenerSet.listeners) {
                listener.onRelease();
            }
        }
    }

    public interface ComponentBuilderProvider {
        RetainedComponentBuilder getBuilder();
    }

    public interface ComponentProvider {
        ListenerRegistry getListenerRegistry();
    }

    public static final class ListenerSet implements ListenerRegistry {
        /**
         * A HashSet keeps only one copy of a duplicate listener.
         */
        public final Set<ListenerRegistry.Listener> listeners = new HashSet<>();
    }
}
