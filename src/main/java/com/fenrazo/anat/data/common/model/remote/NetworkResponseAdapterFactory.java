package com.fenrazo.anat.data.common.model.remote;

import app.core.ay1;
import app.core.l52;
import app.core.o42;
import app.core.p42;
import app.core.s42;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class NetworkResponseAdapterFactory extends p42.a {

    public NetworkResponseAdapterFactory() {
        super();
    }

    @Override
    public p42<?, ?> get(Type returnType, Annotation[] annotations, l52 retrofit) {
        ay1.e(returnType, "returnType");
        ay1.e(annotations, "annotations");
        ay1.e(retrofit, "retrofit");
        if (!ay1.a(o42.class, p42.a.getRawType(returnType))) {
            return null;
        } else if (!(returnType instanceof ParameterizedType)) {
            String message = "return type must be parameterized as Call<NetworkResponse<<Foo>> or Call<NetworkResponse<out Foo>>".toString();
            throw new IllegalStateException(message);
        } else {
            Type calleeType = p42.a.getParameterUpperBound(0, (ParameterizedType) returnType);
            if (!ay1.a(p42.a.getRawType(calleeType), CallResult.class)) {
                return null;
            } else if (!(calleeType instanceof ParameterizedType)) {
                String message = "Response must be parameterized as NetworkResponse<Foo> or NetworkResponse<out Foo>".toString();
                throw new IllegalStateException(message);
            } else {
                // The upper bound is taken, so a wildcard argument such as "out Foo" resolves to
                // Foo.
                Type sType = p42.a.getParameterUpperBound(0, (ParameterizedType) calleeType);
                // The error converter is looked up with the method's own annotations.
                s42 errorType = retrofit.e(RemoteError.class, annotations);
                ay1.d(errorType, "retrofit.responseBodyCon…:class.java, annotations)");
                ay1.d(sType, "successBodyType");
                return new NetworkResponseAdapter<>(sType, errorType);
            }
        }
    }
}
