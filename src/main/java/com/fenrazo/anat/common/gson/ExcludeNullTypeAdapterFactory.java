/*
 * Gson adapter factory that removes fields marked with ExcludeNull from written JSON when their
 * value serializes as null, leaving other nulls in place. For a requested type it reflects over
 * the raw class's declared fields, collects the JSON names of the marked ones, and returns null
 * when there are none so Gson moves on to other factories. Otherwise the adapter it returns reads
 * through the next delegate unchanged, and on write serializes the value to a tree, strips marked
 * members holding JsonNull and writes what remains.
 */
package com.fenrazo.anat.common.gson;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ExcludeNullTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // JSON name of a field: the value of its serialized-name annotation, else the field's own name
        Function1<Field, String> serializedName = new Function1<Field, String>() {
            @Override
            public String invoke(Field field) {
                Annotation[] annotations = field.getDeclaredAnnotations();
                List<Annotation> aliases = new ArrayList<>();
                for (Annotation annotation : annotations) {
                    if (annotation instanceof SerializedName) {
                        aliases.add(annotation);
                    }
                }

                // SerializedName is not repeatable, so firstOrNull yields the one annotation or
                // null; only its value is used, not its alternate names.
                SerializedName alias = (SerializedName) CollectionsKt.firstOrNull(aliases);
                if (alias != null) {
                    String value = alias.value();
                    if (value != null) {
                        return value;
                    }
                }
                return field.getName();
            }
        };
        Class<? super T> rawType = type.getRawType();
        // getDeclaredFields covers only this class, so marked fields declared in a superclass are
        // not collected.
        Field[] declaredFields = rawType.getDeclaredFields();
        List<Field> excludedFields = new ArrayList<>();

        for (Field field : declaredFields) {
            Annotation[] annotations = field.getDeclaredAnnotations();
            Collection<Annotation> markers = new ArrayList<>();
            for (Annotation annotation : annotations) {
                if (annotation instanceof ExcludeNull) {
                    markers.add(annotation);
                }
            }

            // A field counts as marked if it carries an ExcludeNull annotation.
            if (!markers.isEmpty()) {
                excludedFields.add(field);
            }
        }

        // collectionSizeOrDefault only presizes the list to the number of marked fields.
        final List<String> nullableFieldNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(excludedFields, 10));
        for (Field field : excludedFields) {
            nullableFieldNames.add(serializedName.invoke(field));
        }

        // Returning null tells Gson this factory does not handle the type, so a class without
        // marked fields keeps its usual adapter and skips the tree step.
        return nullableFieldNames.isEmpty() ? null : new TypeAdapter<T>() {
            // getDelegateAdapter skips this factory and returns the next adapter able to handle
            // the type, so writing through it cannot loop back into this adapter.
            private final TypeAdapter<T> delegateAdapter = gson.getDelegateAdapter(ExcludeNullTypeAdapterFactory.this, type);
            private final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);

            @Override
            public T read(JsonReader reader) throws IOException {
                // Reading is untouched; the exclusion applies only to output.
                return this.delegateAdapter.read(reader);
            }

            @Override
            public void write(JsonWriter writer, T value) throws IOException {
                JsonElement tree = this.delegateAdapter.toJsonTree(value);
                // A tree that is not an object, such as JsonNull, has no members to strip and is
                // written unchanged.
                if (!tree.isJsonObject()) {
                    this.elementAdapter.write(writer, tree);
                    return;
                }
                JsonObject json = tree.getAsJsonObject();

                // Drop the marked fields that were serialized as JSON null
                List<String> nullFields = new ArrayList<>();
                for (String name : nullableFieldNames) {
                    // A name missing from the object makes get return null, which is not a
                    // JsonNull, so absent names are skipped.
                    JsonElement node = json.get(name);
                    if (node instanceof JsonNull) {
                        nullFields.add(name);
                    }
                }

                for (String name : nullFields) {
                    // For example, a marked field with SerializedName("nick") and a null value
                    // gives a tree containing "nick": null, and that member is removed here; the
                    // same field holding "Bo" stays.
                    json.remove(name);
                }

                // The trimmed object is written to the caller's writer through Gson's JsonElement
                // adapter.
                this.elementAdapter.write(writer, json);
            }
        };
    }
}
