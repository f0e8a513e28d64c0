/*
 * Builds Retrofit services against SERVER_URL with Gson bodies and RxJava2 Observables, and keeps
 * one lazily made instance that holds the ring catalogue's RingService. ApiHttpManager also uses
 * create, so both services share the same base address and converters.
 */
package com.draveno.liulian.http;

import com.draveno.liulian.AppContext;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 彩铃库请求
 */
public class HttpManager {

    private static HttpManager instance;
    private final RingService mRingService = create(RingService.class);

    public static synchronized HttpManager getInstance() {
        if (instance == null) {
            instance = new HttpManager();
        }
        return instance;
    }

    public RingService execute() {
        return mRingService;
    }

    /**
     * Retrofit service at AppContext.SERVER_URL, answering Observables of Gson-read bodies
     */
    static <T> T create(Class<T> service) {
        // A new Retrofit is built on each call. Retrofit only accepts a base URL that ends in '/',
        // which SERVER_URL does.
        return new Retrofit.Builder()
                .baseUrl(AppContext.SERVER_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }
}
