package app.core;

import com.fenrazo.anat.data.common.model.remote.NetworkResponseAdapterFactory;

import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class RetrofitBuilder {

  /**
   * Provides a Retrofit instance.
   *
   * @param client The {@link OkHttpClient} used for calls.
   * @param converterFactory The converter factory used by Retrofit.
   * @param baseUrl The base URL; must end in a slash.
   */
  public static final Retrofit createRetrofit(
      OkHttpClient client,
      Converter.Factory converterFactory,
      NetworkResponseAdapterFactory networkResponseAdapterFactory,
      String baseUrl
  ) {
    // Retrofit rejects a base URL whose path lacks a trailing slash. The call adapter factory
    // shapes what service methods may return.
    return new Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(converterFactory)
        .addCallAdapterFactory(networkResponseAdapterFactory)
        .client(client)
        .build();
  }

}
