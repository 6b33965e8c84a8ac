/*
 * Builds the Retrofit instance that ApiService calls go through: a lenient Gson converter, an
 * OkHttp client with 180-second read and connect timeouts, and a base URL from the akola.api
 * system property. Each getClient call builds a fresh instance, stores it in the static retrofit
 * field and returns it.
 */
package com.norlalia.akola;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ApiClient {

    static Retrofit retrofit;
    private static Retrofit.Builder retrofitBuilder;
    private static Gson gson;

    public static Retrofit getClient(Map<String, String> param) {

        gson = new GsonBuilder().setLenient().create();
        retrofitBuilder = new Retrofit.Builder();
        // Retrofit rejects a base URL whose path does not end in "/", so an akola.api override
        // must keep the trailing slash.
        retrofitBuilder.baseUrl(System.getProperty("akola.api", "http://api.example/"));
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(180, TimeUnit.SECONDS);
        builder.connectTimeout(180, TimeUnit.SECONDS);
        retrofitBuilder.client(builder.build());
        retrofit = retrofitBuilder.build();

        return retrofit;
    }
}
