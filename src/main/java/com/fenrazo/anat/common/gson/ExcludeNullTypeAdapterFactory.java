package com.fenrazo.anat.common.gson;

import app.core.d71;
import app.core.e71;
import app.core.ex1;
import app.core.f71;
import app.core.g81;
import app.core.i91;
import app.core.k71;
import app.core.m71;
import app.core.mv1;
import app.core.u81;
import app.core.v81;
import app.core.x81;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Gson factory that drops fields marked ExcludeNull from written JSON when their value is null;
 * reading is unchanged.
 */
public final class ExcludeNullTypeAdapterFactory implements k71 {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, u81<T> type) {
        // JSON name of a field: the value of its serialized-name annotation, else the field's own name
        ex1<Field, String> serializedName = new ex1<Field, String>() {
            @Override
            public String invoke(Field field) {
                Annotation[] annotations = field.getDeclaredAnnotations();
                List<Annotation> aliases = new ArrayList<>();
                for (Annotation annotation : annotations) {
                    if (annotation instanceof m71) {
                        aliases.add(annotation);
                    }
                }

                m71 alias = (m71) mv1.j(aliases);
                if (alias != null) {
                    String value = alias.value();
                    // An alias with a null value falls back to the Java field name.
                    if (value != null) {
                        return value;
                    }
                }
                return field.getName();
            }
        };
        // Only fields declared on the type itself are scanned; marked fields inherited from a
        // superclass are not excluded.
        Class<? super T> rawType = type.a;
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

            if (!markers.isEmpty()) {
                excludedFields.add(field);
            }
        }

        final List<String> nullableFieldNames = new ArrayList<>(i91.a.q(excludedFields, 10));
        for (Field field : excludedFields) {
            // Stored as JSON names because the tree is keyed by those, not by Java field names.
            nullableFieldNames.add(serializedName.invoke(field));
        }

        // Null tells Gson this factory does not handle the type, so unmarked types keep their
        // usual adapter.
        return nullableFieldNames.isEmpty() ? null : new TypeAdapter<T>() {
            // getDelegateAdapter skips this factory; plain getAdapter would return this adapter
            // again and recurse.
            private final TypeAdapter<T> delegateAdapter = gson.getDelegateAdapter(ExcludeNullTypeAdapterFactory.this, type);
            private final TypeAdapter<d71> elementAdapter = gson.getAdapter(d71.class);

            @Override
            public T read(v81 reader) {
                return this.delegateAdapter.read(reader);
            }

            @Override
            public void write(x81 writer, T value) {
                d71 tree = this.delegateAdapter.toJsonTree(value);
                f71 json = tree.d();

                // Drop the marked fields that were serialized as JSON null
                List<String> nullFields = new ArrayList<>();
                for (String name : nullableFieldNames) {
                    g81.e node = json.a.c(name);
                    // A name missing from the tree gives null and is left alone; only explicit
                    // nulls are removed.
                    if ((node != null ? node.k : null) instanceof e71) {
                        nullFields.add(name);
                    }
                }

                for (String name : nullFields) {
                    json.a.remove(name);
                }

                this.elementAdapter.write(writer, json);
            }
        };
    }
}
