/*
 * Decides, for each observer class, whether lifecycle callbacks are dispatched through generated
 * adapters or by reflection. The answer is cached in callbackTypes, and adapter constructors are
 * cached in adapterConstructors. A class counts as generated if its own adapter class exists.
 * Failing that, it also counts as generated when it has no annotated methods of its own and every
 * LifecycleObserver superclass and interface it inherits resolves to generated; in that case the
 * parents' constructors are merged into one list. Otherwise reflection is used.
 */
package app.core;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.GeneratedAdapter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("deprecation")
public class LifecycleObserverResolver {
  private static final int CALLBACK_TYPE_REFLECTIVE = 1;
  private static final int CALLBACK_TYPE_GENERATED = 2;

  public static Map<Class<?>, Integer> callbackTypes = new HashMap<>();
  public static Map<Class<?>, List<Constructor<? extends GeneratedAdapter>>> adapterConstructors = new HashMap<>();

  /**
   * Every reflective failure is rethrown unchecked, so a failing adapter constructor surfaces to
   * the caller as a RuntimeException.
   */
  public static GeneratedAdapter newAdapter(Constructor<? extends GeneratedAdapter> constructor,
                                      Object object) {
    try {
      return constructor.newInstance(object);
    } catch (IllegalAccessException e) {
      throw new RuntimeException(e);
    } catch (InstantiationException e) {
      throw new RuntimeException(e);
    } catch (InvocationTargetException e) {
      throw new RuntimeException(e);
    }
  }

  public static String toAdapterClassName(String className) {
    // Example: "Outer.Inner" becomes "Outer_Inner_LifecycleAdapter".
    return className.replace(".", "_") + "_" + "LifecycleAdapter";
  }

  /**
   * Each class is resolved once; later calls return the cached answer.
   */
  public static int resolveCallbackType(Class<?> klass) {
    Integer callbackType = callbackTypes.get(klass);
    if (callbackType != null) {
      return callbackType;
    }
    callbackType = resolveCallbackTypeOnReflection(klass);
    callbackTypes.put(klass, callbackType);
    return callbackType;
  }

  private static int resolveCallbackTypeOnReflection(Class<?> klass) {
    String className = klass.getCanonicalName();
    // Anonymous and local classes have no canonical name, so no adapter name can be built for
    // them.
    if (className == null) {
      return CALLBACK_TYPE_REFLECTIVE;
    }
    Constructor<? extends GeneratedAdapter> constructor = generatedConstructor(klass);
    if (constructor != null) {
      adapterConstructors.put(klass, Collections.singletonList(constructor));
      return CALLBACK_TYPE_GENERATED;
    }
    // Annotated methods declared on the class itself force reflection, even when its parents have
    // adapters.
    boolean hasLifecycleMethods = CallbackInfoCache.INSTANCE.hasAnnotations(klass);
    if (hasLifecycleMethods) {
      return CALLBACK_TYPE_REFLECTIVE;
    }
    Class<?> superclass = klass.getSuperclass();
    List<Constructor<? extends GeneratedAdapter>> constructors = null;
    if (isLifecycleParent(superclass)) {
      // Resolving the parent first also fills adapterConstructors for it, which the get below
      // relies on. A reflective parent makes the whole class reflective.
      if (resolveCallbackType(superclass) == CALLBACK_TYPE_REFLECTIVE) {
        return CALLBACK_TYPE_REFLECTIVE;
      }
      // The parent's list is copied so that adding interface constructors leaves the parent's
      // cached list untouched.
      constructors = new ArrayList<>(adapterConstructors.get(superclass));
    }

    for (Class<?> intrface : klass.getInterfaces()) {
      if (!isLifecycleParent(intrface)) {
        continue;
      }
      if (resolveCallbackType(intrface) == CALLBACK_TYPE_REFLECTIVE) {
        return CALLBACK_TYPE_REFLECTIVE;
      }
      if (constructors == null) {
        constructors = new ArrayList<>();
      }
      constructors.addAll(adapterConstructors.get(intrface));
    }
    // A null list means no LifecycleObserver parent was found, so reflection is the only option.
    if (constructors != null) {
      adapterConstructors.put(klass, constructors);
      return CALLBACK_TYPE_GENERATED;
    }
    return CALLBACK_TYPE_REFLECTIVE;
  }

  private static boolean isLifecycleParent(Class<?> klass) {
    return klass != null && LifecycleObserver.class.isAssignableFrom(klass);
  }

  @SuppressWarnings("unchecked")
  private static Constructor<? extends GeneratedAdapter> generatedConstructor(Class<?> klass) {
    try {
      Package aPackage = klass.getPackage();
      String name = klass.getCanonicalName();
      final String fullPackage = aPackage != null ? aPackage.getName() : "";
      // The package prefix and its dot are stripped before naming. Example: package com.a with
      // class com.a.Foo.Bar gives Foo_Bar_LifecycleAdapter, which is loaded as
      // com.a.Foo_Bar_LifecycleAdapter.
      String adapterName = getAdapterName(fullPackage.isEmpty() ? name : name.substring(fullPackage.length() + 1));
      @SuppressWarnings("unchecked")
      final Class<? extends GeneratedAdapter> aClass =
        (Class<? extends GeneratedAdapter>) Class.forName(
          fullPackage.isEmpty() ? adapterName : fullPackage + "." + adapterName);
      Constructor<? extends GeneratedAdapter> constructor =
        aClass.getDeclaredConstructor(klass);
      if (!constructor.isAccessible()) {
        constructor.setAccessible(true);
      }
      return constructor;
    } catch (ClassNotFoundException e) {
      // A missing adapter class is an expected outcome; null sends the caller on to check
      // annotations and parents.
      return null;
    } catch (NoSuchMethodException e) {
      // An adapter class that exists but lacks the expected constructor is treated as an
      // unrecoverable error.
      throw new RuntimeException(e);
    }
  }

  private static String getAdapterName(String className) {
    return toAdapterClassName(className);
  }
}
