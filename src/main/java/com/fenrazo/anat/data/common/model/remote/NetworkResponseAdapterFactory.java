/*
 * Lets Retrofit service methods declare a return type of Call<CallResult<Foo>>. The factory checks
 * the declared type layer by layer, pulls out Foo, and builds a NetworkResponseAdapter with Foo as
 * the body type and Retrofit's own converter for RemoteError error bodies. A return type of any
 * other shape yields null, so Retrofit moves on to its other adapter factories. A Call or
 * CallResult with no type argument throws at once.
 */
package com.fenrazo.anat.data.common.model.remote;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class NetworkResponseAdapterFactory extends CallAdapter.Factory {

    public NetworkResponseAdapterFactory() {
        super();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(returnType, "returnType");
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // A return type that is not a Call at all, such as a plain User, is declined rather than
        // rejected.
        if (!Intrinsics.areEqual(Call.class, CallAdapter.Factory.getRawType(returnType))) {
            return null;
        } else if (!(returnType instanceof ParameterizedType)) {
            String message = "return type must be parameterized as Call<NetworkResponse<<Foo>> or Call<NetworkResponse<out Foo>>".toString();
            throw new IllegalStateException(message);
        } else {
            // Taking the upper bound strips a wildcard, so Call<? extends X> and Call<X> both give
            // X.
            Type calleeType = CallAdapter.Factory.getParameterUpperBound(0, (ParameterizedType) returnType);
            if (!Intrinsics.areEqual(CallAdapter.Factory.getRawType(calleeType), CallResult.class)) {
                return null;
            } else if (!(calleeType instanceof ParameterizedType)) {
                String message = "Response must be parameterized as NetworkResponse<Foo> or NetworkResponse<out Foo>".toString();
                throw new IllegalStateException(message);
            } else {
                // Example: for Call<CallResult<User>> this is User, and CallResult<out User> also
                // gives User.
                Type sType = CallAdapter.Factory.getParameterUpperBound(0, (ParameterizedType) calleeType);
                // The error converter is looked up with the method's own annotations, so any
                // annotation-driven converter choice applies to error bodies as well.
                Converter<ResponseBody, RemoteError> errorType = retrofit.responseBodyConverter(RemoteError.class, annotations);
                Intrinsics.checkNotNullExpressionValue(errorType, "retrofit.responseBodyCon…:class.java, annotations)");
                Intrinsics.checkNotNullExpressionValue(sType, "successBodyType");
                return new NetworkResponseAdapter<>(sType, errorType);
            }
        }
    }
}
