/*
 * Creates Typeface objects from font resources or from font-provider entries. A static initializer
 * looks up the FontFamily class, its no-argument constructor, addFontWeightStyle and
 * Typeface.createFromFamiliesWithDefault once per class load. Both create methods take the same
 * path: construct a family, memory-map each font into a ByteBuffer, add it through addFontStyle,
 * then turn the family into a Typeface with createTypeface. Any failed step returns null rather
 * than a typeface missing some of its fonts.
 */
package app.core;

import androidx.core.graphics.TypefaceCompatUtil;
import androidx.collection.SimpleArrayMap;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.CancellationSignal;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.List;

/**
 * Builds typefaces through the hidden android.graphics.FontFamily API, reached by reflection.
 */
public class ReflectiveFontProvider extends FontProviderBase {
  public static final Class<?> familyClass;

  public static final Constructor<?> familyConstructor;

  public static final Method addFontWeightStyleMethod;

  public static final Method createFromFamiliesMethod;

  static {
    // The lookups go into locals and are copied to the fields only after all four succeed, so the
    // fields end up either all set or all null.
    Class<?> tmpFontFamily = null;
    Constructor<?> tmpFamilyConstructor = null;
    Method tmpAddFontWeightStyle = null;
    Method tmpCreateFromFamiliesWithDefault = null;
    try {
      Class<?> fontFamily = Class.forName("android.graphics.FontFamily");
      Constructor<?> fontFamilyCtor = fontFamily.getConstructor();
      Method addFontWeightStyle =
          fontFamily.getMethod(
              "addFontWeightStyle", ByteBuffer.class, int.class, List.class, int.class,
              boolean.class);
      Method createFromFamiliesWithDefault =
          Typeface.class.getMethod(
              "createFromFamiliesWithDefault", Array.newInstance(fontFamily, 1).getClass());
      tmpFontFamily = fontFamily;
      tmpFamilyConstructor = fontFamilyCtor;
      tmpAddFontWeightStyle = addFontWeightStyle;
      tmpCreateFromFamiliesWithDefault = createFromFamiliesWithDefault;
    } catch (ClassNotFoundException | NoSuchMethodException e) {
      e.getClass().getName();
    }
    familyClass = tmpFontFamily;
    familyConstructor = tmpFamilyConstructor;
    addFontWeightStyleMethod = tmpAddFontWeightStyle;
    createFromFamiliesMethod = tmpCreateFromFamiliesWithDefault;
  }

  public static boolean addFontStyle(Object family, ByteBuffer buffer, int ttcIndex, int weight,
                                     boolean italic) {
    try {
      // null is passed for the List parameter; ttcIndex selects a font inside a collection file,
      // and reflection failures become false.
      return (boolean) addFontWeightStyleMethod.invoke(family, buffer, ttcIndex, null, weight, italic);
    } catch (IllegalAccessException | InvocationTargetException e) {
      return false;
    }
  }

  public static Typeface createTypeface(Object family) {
    try {
      // The static method takes an array, so the family goes into a one-element FontFamily[]; the
      // null receiver marks a static invocation.
      Object familyArray = Array.newInstance(familyClass, 1);
      Array.set(familyArray, 0, family);
      return (Typeface) createFromFamiliesMethod.invoke(null, familyArray);
    } catch (IllegalAccessException | InvocationTargetException e) {
      return null;
    }
  }

  @Override
  public Typeface createFromResources(Context context, FontRequest request, Resources resources,
                                      int style) {
    Object family = null;
    try {
      family = familyConstructor.newInstance();
    } catch (IllegalAccessException | InstantiationException | InvocationTargetException e) {
      // family stays null and is handled below.
    }
    if (family == null) {
      return null;
    }
    for (FontFile font : request.entries) {
      ByteBuffer buffer = null;
      // Each resource is copied to a fresh temp file so that a FileChannel can map it; the finally
      // block deletes the file on every path, including the early returns.
      File tmpFile = TypefaceCompatUtil.getTempFile(context);
      try {
        if (tmpFile == null
            || !TypefaceCompatUtil.copyToFile(tmpFile, resources, font.resourceId)) {
          return null;
        }
        try (FileInputStream is = new FileInputStream(tmpFile)) {
          FileChannel fileChannel = is.getChannel();
          long size = fileChannel.size();
          // Maps the whole file read-only, from offset 0 to its size; the mapping stays usable
          // after the stream closes.
          buffer = fileChannel.map(FileChannel.MapMode.READ_ONLY, 0, size);
        } catch (IOException e) {
          return null;
        }
      } finally {
        if (tmpFile != null) {
          tmpFile.delete();
        }
      }

      // One font that fails to load aborts the whole family.
      if (buffer == null || !addFontStyle(family, buffer, font.ttcIndex, font.weight, font.italic)) {
        return null;
      }
    }
    return createTypeface(family);
  }

  @Override
  public Typeface createFromFontInfo(Context context, CancellationSignal cancellationSignal,
                                     FontRequestCallback.FontEntry[] fonts, int style) {
    Object family = null;
    try {
      family = familyConstructor.newInstance();
    } catch (IllegalAccessException | InstantiationException | InvocationTargetException e) {
      // family stays null and is handled below.
    }
    if (family == null) {
      return null;
    }

    // Buffers are cached by URI, so entries that share one file, such as ttcIndex 0 and 1 of a
    // collection, map it only once.
    SimpleArrayMap<Uri, ByteBuffer> outBuffers = new SimpleArrayMap<>();
    for (FontRequestCallback.FontEntry font : fonts) {
      Uri uri = font.uri;
      ByteBuffer buffer = outBuffers.get(uri);
      if (buffer == null) {
        buffer = TypefaceCompatUtil.mmap(context, cancellationSignal, uri);
        outBuffers.put(uri, buffer);
      }
      if (buffer == null
          || !addFontStyle(family, buffer, font.ttcIndex, font.weight, font.italic)) {
        return null;
      }
    }

    Typeface typeface = createTypeface(family);
    if (typeface == null) {
      return null;
    }

    // Only this path applies the requested style, deriving a styled variant of the family
    // typeface.
    return Typeface.create(typeface, style);
  }
}
