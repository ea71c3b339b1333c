package app.core;

import androidx.lifecycle.OnLifecycleEvent;
import java.lang.reflect.Method;

/** Stand-in for lifecycle-common's ClassesInfoCache (package-private), asked by app.core.LifecycleObserverResolver whether a class has @OnLifecycleEvent methods. */
@SuppressWarnings("deprecation")
public final class CallbackInfoCache {
    public static final CallbackInfoCache INSTANCE = new CallbackInfoCache();

    public boolean hasAnnotations(Class<?> klass) {
        for (Method method : klass.getDeclaredMethods()) {
            if (method.getAnnotation(OnLifecycleEvent.class) != null) {
                return true;
            }
        }
        return false;
    }
}
