package com.fenrazo.anat.data.common.model.remote;

import app.core.ay1;
import app.core.o42;
import app.core.p42;
import app.core.s42;

import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * Wraps each call so callers receive CallResult<S>, with error bodies parsed as RemoteError.
 */
public final class NetworkResponseAdapter<S> implements p42<S, o42<CallResult<S>>> {
   private final Type successType;
   private final s42<ResponseBody, RemoteError> errorBodyConverter;

   public NetworkResponseAdapter(Type successType, s42<ResponseBody, RemoteError> errorBodyConverter) {
      ay1.e(successType, "successType");
      ay1.e(errorBodyConverter, "errorBodyConverter");
      this.successType = successType;
      this.errorBodyConverter = errorBodyConverter;
   }

   /**
    * Reports the inner type S, not CallResult<S>.
    */
   @Override
   public Type responseType() {
      return this.successType;
   }

   @Override
   public o42<CallResult<S>> adapt(o42<S> call) {
      ay1.e(call, "call");
      return new NetworkResponseCall<>(call, this.errorBodyConverter);
   }
}
