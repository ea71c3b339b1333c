/*
 * Adapts a Retrofit call so its result comes back as a CallResult. Retrofit parses a successful
 * body as the stored success type, and each wrapped call gets the converter that turns error
 * bodies into RemoteError.
 */
package com.fenrazo.anat.data.common.model.remote;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Converter;

import java.lang.reflect.Type;

import okhttp3.ResponseBody;

public final class NetworkResponseAdapter<S> implements CallAdapter<S, Call<CallResult<S>>> {
   private final Type successType;
   private final Converter<ResponseBody, RemoteError> errorBodyConverter;

   public NetworkResponseAdapter(Type successType, Converter<ResponseBody, RemoteError> errorBodyConverter) {
      Intrinsics.checkNotNullParameter(successType, "successType");
      Intrinsics.checkNotNullParameter(errorBodyConverter, "errorBodyConverter");
      this.successType = successType;
      this.errorBodyConverter = errorBodyConverter;
   }

   @Override
   public Type responseType() {
      // Retrofit uses this type, the S of CallResult<S>, to pick the converter for a successful
      // body.
      return this.successType;
   }

   @Override
   public Call<CallResult<S>> adapt(Call<S> call) {
      Intrinsics.checkNotNullParameter(call, "call");
      // Every adapted call gets its own NetworkResponseCall wrapper, while all of them share the
      // one error converter held by this adapter.
      return new NetworkResponseCall<>(call, this.errorBodyConverter);
   }
}
