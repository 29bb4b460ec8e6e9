/*
 * Builds Retrofit service proxies that decode JSON with a lenient Gson and can return RxJava
 * types. The public createService wraps the Context in an UnauthorizedNetworkInterceptor and
 * passes it to the private overload. That overload derives a client from a shared base
 * OkHttpClient, adds the interceptor and a logging interceptor, sets one-minute timeouts and
 * builds Retrofit for the given base URL. The Retrofit builder is a static shared by every call,
 * so each call overwrites its client and base URL before building.
 */
package com.obveza.londonexpress.Model;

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

    /**
     * Works out to 10 × 1024 × 1024 = 10,485,760 bytes, which getCache passes as the maximum size
     * of the disk cache.
     */
    private static final int DISK_CACHE_SIZE = 10 * 1024 * 1024; // 10MB

    /**
     * Lenient parsing lets Gson accept JSON that strict mode would reject, for example unquoted
     * names or single-quoted strings.
     */
    private static Gson gson = new GsonBuilder()
            .setLenient()
            .create();

    private static Retrofit.Builder builder =
            new Retrofit.Builder()
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson));

    /**
     * Used as a template: newBuilder gives each service a client that shares this one's connection
     * pool and dispatcher.
     */
    private static OkHttpClient okHttpClient = new OkHttpClient.Builder().build();


    public static <S> S createService(Class<S> serviceClass, String baseUrl, Context c) {
        return createService(serviceClass, baseUrl, new UnauthorizedNetworkInterceptor(c));
    }

    private static <S> S createService(Class<S> serviceClass, String baseUrl, Interceptor interceptor) {
        // Starting from the shared base keeps per-service interceptors and timeouts off the base
        // client itself.
        OkHttpClient.Builder clientBuilder = okHttpClient.newBuilder();
        if (interceptor != null) {
            // Added as a network interceptor, so it sees each request that actually goes over the
            // network, including redirects and retries.
            clientBuilder.addNetworkInterceptor(interceptor);
        }

        // Added as an application interceptor, which runs once per call. With the level set to
        // NONE it logs nothing.
        clientBuilder.addInterceptor(getHttpLoggingInterceptor());
        // Write, read and connect are each allowed one minute before OkHttp fails the call.
        OkHttpClient client = clientBuilder.writeTimeout(1, TimeUnit.MINUTES)
                .readTimeout(1, TimeUnit.MINUTES)
                .connectTimeout(1, TimeUnit.MINUTES)
                .build();
        builder.client(client);
        builder.baseUrl(baseUrl);
        Retrofit retrofit = builder.build();
        return retrofit.create(serviceClass);
    }

    /**
     * Returns null if the cache directory cannot be resolved or the Cache cannot be created. The
     * exception is only printed.
     */
    private static Cache getCache() {
        Cache cacheSize = null;
        try {
            File httpCacheDirectory = new File(MainApplication.getCacheDirectory(), "http");
            cacheSize = new Cache(httpCacheDirectory, DISK_CACHE_SIZE);
        } catch (Exception e) {

            e.printStackTrace();
        }
        return cacheSize;
    }


    private static HttpLoggingInterceptor getHttpLoggingInterceptor() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        return httpLoggingInterceptor;
    }
}
