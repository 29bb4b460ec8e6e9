/*
 * Builds Retrofit service instances. Each createService call derives a client from one shared
 * OkHttp base and adds an interceptor, a logging interceptor and 60-second timeouts. It then
 * points a single static Retrofit builder at that client and base URL before building. Because the
 * builder is shared, each call overwrites the client and base URL left by the previous one.
 */
package com.obveza.londonexpress.Network;

import android.content.Context;

import com.obveza.londonexpress.MainApplication;
import com.obveza.londonexpress.Network.interceptors.UnauthorizedNetworkInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGenerator {
    private static final int DISK_CACHE_SIZE = 10 * 1024 * 1024; // 10MB
    /**
     * Lenient Gson accepts slightly malformed JSON, such as unquoted names, instead of failing the
     * parse.
     */
    private static Gson gson = new GsonBuilder().setLenient().create();

    /**
     * The RxJava adapter lets interfaces return Observables. Call return types, as in ApiService,
     * still use Retrofit's built-in adapter.
     */
    private static Retrofit.Builder builder =
            new Retrofit.Builder().addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson));

    private static OkHttpClient okHttpClient =
            new OkHttpClient.Builder().build();


    public static <S> S createService(Class<S> serviceClass, String baseUrl, Context context) {
        return createService(serviceClass, baseUrl, new UnauthorizedNetworkInterceptor(context));
    }

    private static <S> S createService(Class<S> serviceClass, String baseUrl, Interceptor networkInterceptor) {
        // newBuilder shares the base client's connection pool and dispatcher, so services made
        // here reuse connections while getting their own interceptors and timeouts.
        OkHttpClient.Builder httpClient = okHttpClient.newBuilder();
        if (networkInterceptor != null){
            httpClient.addNetworkInterceptor(networkInterceptor);
        }

        // Add logging capabilities to the client
        httpClient.addInterceptor(getHttpLoggingInterceptor());

        // Set timeout
        httpClient.connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS);
        OkHttpClient client = httpClient.build();
        // The client and base URL are set on the shared builder right before build, so the
        // returned service is bound to this call's values.
        builder.client(client);
        builder.baseUrl(baseUrl);

        Retrofit retrofit = builder.build();
        return retrofit.create(serviceClass);
    }


    /**
     * Cache creator method
     *
     * @return Cache built
     */
    private static Cache getCache() {

        Cache cache = null;
        try {
            File cacheDir = new File(MainApplication.getCacheDirectory(), "http");
            cache = new Cache(cacheDir, DISK_CACHE_SIZE);
        } catch (Exception exception) {
            exception.printStackTrace();

        }
        return cache;
    }

    /**
     * Interceptor for logging
     *
     * @return httpLoggingInterceptor
     */

    private static HttpLoggingInterceptor getHttpLoggingInterceptor() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            // Level NONE makes this interceptor pass every request through without logging
            // anything.
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        return httpLoggingInterceptor;
    }

}
