package com.norlalia.akola;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ApiClient {

    static Retrofit retrofit;
    private static Retrofit.Builder retrofitBuilder;
    private static Gson gson;

    public static Retrofit getClient(Map<String, String> param) {

        gson = new com.google.gson.GsonBuilder().setLenient().create();
        retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(System.getProperty("akola.api", "http://api.example/"));
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
        okhttp3.logging.HttpLoggingInterceptor logging = new okhttp3.logging.HttpLoggingInterceptor();
        logging.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(180, TimeUnit.SECONDS);
        builder.connectTimeout(180, TimeUnit.SECONDS);
        retrofitBuilder.client(builder.build());
        retrofit = retrofitBuilder.build();

        return retrofit;
    }
}
