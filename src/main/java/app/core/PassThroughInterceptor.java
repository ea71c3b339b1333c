/*
 * OkHttp interceptor that forwards each request unchanged and returns the response as it is. The
 * constructor only checks that the context is non-null and keeps none of its arguments.
 */
package app.core;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.Interceptor;
import okhttp3.Response;

public final class PassThroughInterceptor implements Interceptor {
    public PassThroughInterceptor(Context context, Object firstOption, Object secondOption, Object thirdOption, int flags) {
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Response response = chain.proceed(chain.request());
        Intrinsics.checkNotNullExpressionValue(response, "chain.proceed(request)");
        return response;
    }
}
