/*
 * Hands out Retrofit instances for several base URLs that share one OkHttp setup. That setup has
 * fixed read and write timeouts, a connect timeout that can be overridden, header and toast
 * interceptors, and body-level logging. Each getter builds a new client and Retrofit on every
 * call, and only the singleton itself is kept. Responses are parsed with Gson, and callbacks are
 * posted to the main thread. A separate helper builds a socket factory and trust manager from a
 * certificate stored as a raw resource.
 */
package com.altalia.okhttp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import retrofit2.converter.gson.GsonConverterFactory;
import com.altalia.okhttp.base.BaseInterceptor;
import com.altalia.utils.IoUtils;
import com.altalia.utils.Urls;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.telnono.lib.box.intercept.ToastInterceptor;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public class OkHttpUtils {

    /**
     * Volatile, so the double-checked locking in getInstance hands every thread a fully
     * constructed object.
     */
    private static volatile OkHttpUtils instance;

    /** Callbacks reach the screens on the main thread, as Retrofit does by itself on a device. */
    private static final Executor MAIN_THREAD = new Executor() {
        // Created once on the main looper, so each command is queued to the main thread and never
        // runs inline.
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    private OkHttpUtils() {

    }

    /**
     * The outer check skips the lock once the instance exists. The inner check stops two threads
     * that both saw null from each creating one.
     */
    public static OkHttpUtils getInstance() {
        if (instance == null) {
            synchronized (OkHttpUtils.class) {
                if (instance == null) {
                    instance = new OkHttpUtils();
                }
            }
        }
        return instance;
    }

    public Retrofit getRetrofit() {
        OkHttpClient.Builder okHttpClient = getOkHttpClient(false, 0);
        return new Retrofit.Builder().baseUrl(Urls.BASE_HOST)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(MAIN_THREAD)
                .client(okHttpClient.build())
                .build();

    }

    public Retrofit getV2Retrofit() {
        OkHttpClient.Builder okHttpClient = getOkHttpClient(false, 0);
        return new Retrofit.Builder().baseUrl(Urls.BASE_V2_HOST)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(MAIN_THREAD)
                .client(okHttpClient.build())
                .build();
    }

    public Retrofit getUserRetrofit(){
        OkHttpClient.Builder okHttpClient = getOkHttpClient(false, 0);
        return new Retrofit.Builder().baseUrl(Urls.BASE_USER_HOST)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(MAIN_THREAD)
                .client(okHttpClient.build())
                .build();
    }

    public Retrofit getGoogleRetrofit() {
        OkHttpClient.Builder okHttpClient = getOkHttpClient(true, 0);
        return new Retrofit.Builder().baseUrl(Urls.APP_GOOGLE_SEARCH_HOST)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(MAIN_THREAD)
                .client(okHttpClient.build())
                .build();
    }

    /**
     * connectTime is in seconds, and 0 keeps the 30 second default. For example, 10 gives a 10
     * second connect timeout, while reads stay at 30 and writes at 60.
     */
    public Retrofit getCustomRetrofit(int connectTime) {
        OkHttpClient.Builder okHttpClient = getOkHttpClient(false, connectTime);
        return new Retrofit.Builder().baseUrl(Urls.BASE_HOST)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(MAIN_THREAD)
                .client(okHttpClient.build())
                .build();
    }

    private OkHttpClient.Builder getOkHttpClient(boolean isGoogle, int time) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)//设置读取超时时间
                .writeTimeout(60, TimeUnit.SECONDS)//设置写的超时时间
                .connectTimeout(time == 0 ? 30 : time, TimeUnit.SECONDS);//设置连接超时时间
        // Application interceptors run in the order they are added, so the headers from
        // BaseInterceptor are already present when ToastInterceptor and the logger see the
        // request.
        builder.addNetworkInterceptor(new StethoInterceptor())
                .addInterceptor(new BaseInterceptor())
                .addInterceptor(new ToastInterceptor());

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Keeps the token header that BaseInterceptor adds out of the BODY-level log, which
        // otherwise prints every header and the full body.
        interceptor.redactHeader("Authorization");
        builder.addInterceptor(interceptor);

        return builder;
    }

    /**
     * Returns a two-element array: the SSLSocketFactory and the first trust manager, which trust
     * only the one certificate in the raw resource. Returns null when context is null or when any
     * step throws.
     */
    private Object[] getSSLSocketFactory(Context context, int certificates) {
        if (context == null) {
            return null;
        }

        CertificateFactory certificateFactory;
        InputStream input = null;
        try {
            certificateFactory = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty key store that holds just the one certificate.
            keyStore.load(null, null);
            input = context.getResources().openRawResource(certificates);
            keyStore.setCertificateEntry("ca", certificateFactory.generateCertificate(input));
            SSLContext sslContext = SSLContext.getInstance("TLS");
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            sslContext.init(null, trustManagers, new SecureRandom());
            return new Object[]{sslContext.getSocketFactory(), trustManagers[0]};
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs after success and failure alike, so the resource stream is closed even when
            // parsing fails.
            IoUtils.closeIoSilently(input);
        }
    }
}
