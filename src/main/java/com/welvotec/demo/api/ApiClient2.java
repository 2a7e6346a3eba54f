/*
 * Keeps one Retrofit instance, with an RxJava2 call adapter and a Gson converter. It builds a new
 * instance whenever AppConfig.baseUrl no longer matches the cached client's base URL.
 */
package com.welvotec.demo.api;

import com.welvotec.demo.lyrics.AppConfig;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit client for the API at the remote config's base_url.
 */
public class ApiClient2 {
    private static Retrofit retrofit;

    public static Retrofit getClient() {
        // Example: after remote config changes AppConfig.baseUrl, the next getClient call sees the
        // mismatch and replaces the cached instance.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(AppConfig.baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(AppConfig.baseUrl)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
