/*
 * Builds and caches two Retrofit clients against one base URL: getRetrofit1 converts bodies as
 * plain scalars such as String, while getRetrofit2 parses JSON with a lenient Gson. Each is
 * created on its first call and the same instance is returned afterwards, and each gets its own
 * OkHttpClient from getClient with 30-second timeouts and the logging interceptor.
 */
package com.example.syma.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiClient {

    // The system property syma.base.url points the app at another server, such as the stand-in
    public static final String BASE_URL = System.getProperty("syma.base.url", "https://donorapp.example/wp-json/api/");
    public static Retrofit retrofit1;
    public static Retrofit retrofit2;

    public static Retrofit getRetrofit1() {
        if (retrofit1 == null) {
            retrofit1 = new Retrofit
                    .Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .client(getClient())
                    .build();
        }
        return retrofit1;
    }
    public static Retrofit getRetrofit2() {
        if (retrofit2 == null) {
            // Lenient mode lets Gson accept JSON that strict parsing rejects, such as unquoted
            // names or a bare top-level value.
            Gson gson = new GsonBuilder()
                    .setLenient()
                    .create();

            retrofit2 = new Retrofit
                    .Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(getClient())
                    .build();
        }
        return retrofit2;
    }

    /**
     * A new client is built on every call, so the two Retrofit instances do not share a connection
     * pool.
     */
    private static OkHttpClient getClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);
        builder.addInterceptor(new ApiServiceInterceptor());
        return builder.build();
    }
}
