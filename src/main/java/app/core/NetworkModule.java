package app.core;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/** The HTTP pieces every Retrofit client of the graph starts from. */
public final class NetworkModule {
    public static OkHttpClient provideUpstreamClient() {
        return new OkHttpClient();
    }

    /** Logs request and response lines and bodies. */
    public static HttpLoggingInterceptor provideHttpLoggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return interceptor;
    }
}
