/*
 * Each createService call builds a fresh OkHttpClient and Retrofit, so separately created services
 * share no connection pool; responses are parsed with Gson and returned as RxJava Observables.
 * Requests pass the header interceptor before the logging one, so the log shows the headers it
 * adds.
 */
package com.altalia.other.network;

import com.altalia.okhttp.base.BaseInterceptor;
import com.telnono.lib.BaseHttpConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services of the "other" part (rx Observables, paths from the server root
 * such as "community/public/fc/..." and "v2/ElasticSearch/..."), with the app's header interceptor.
 */
public final class ApiServiceFactory {
    /**
     * Used only as the connect timeout; read and write timeouts are fixed below.
     */
    private static final long DEFAULT_TIMEOUT_MILLIS = 30_000L;

    private ApiServiceFactory() {
    }

    public static <T> T createService(Class<T> service) {
        return createService(service, DEFAULT_TIMEOUT_MILLIS);
    }

    /** timeoutMillis: the connect timeout, e.g. 5000L. */
    public static <T> T createService(Class<T> service, long timeoutMillis) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BODY level logs full request and response bodies; only the Authorization header is
        // masked.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        logging.redactHeader("Authorization");
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new BaseInterceptor())
                .addInterceptor(logging)
                .build();
        return new Retrofit.Builder()
                .baseUrl(BaseHttpConfig.BASE_URL + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(client)
                .build()
                .create(service);
    }
}
