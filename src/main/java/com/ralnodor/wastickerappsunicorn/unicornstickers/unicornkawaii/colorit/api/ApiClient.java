/*
 * Builds one shared OkHttp client and one Retrofit instance on first use, then hands out
 * AppConfigService proxies from them. getService creates the client before Retrofit because
 * Retrofit is given httpClient. The client's interceptor adds JSON headers to each request. The
 * base URL comes from the colorit.configUrl system property, with a built-in default when the
 * property is unset.
 */
package com.ralnodor.wastickerappsunicorn.unicornstickers.unicornkawaii.colorit.api;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class ApiClient {
    private static OkHttpClient httpClient;
    private static Retrofit retrofit;
    /**
     * Used for the connect, read and write timeouts alike, and read only inside createHttpClient.
     */
    private static int timeoutSeconds = 10;

    public static AppConfigService getService() {
        if (httpClient == null) {
            createHttpClient();
        }
        if (retrofit == null) {
            // The system property is read only when Retrofit is first built, so later changes to
            // it are not picked up.
            retrofit = new Retrofit.Builder().baseUrl(System.getProperty("colorit.configUrl", "https://config.example/"))
                    .client(httpClient).addConverterFactory(GsonConverterFactory.create()).build();
        }
        // Each call creates a new proxy, but all of them share the same Retrofit instance and
        // client.
        return retrofit.create(AppConfigService.class);
    }

    private static void createHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS);
        // Every request is sent with JSON Accept and Content-Type headers.
        builder.addInterceptor(chain -> addJsonHeaders(chain));
        httpClient = builder.build();
    }

    private static Response addJsonHeaders(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder()
                .addHeader("Accept", "application/json")
                .addHeader("Content-Type", "application/json")
                .build());
    }
}
