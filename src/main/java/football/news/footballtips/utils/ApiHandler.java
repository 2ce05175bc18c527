/*
 * Builds the Retrofit client for WebServices at a given base URL. Each call creates a new
 * OkHttpClient with 120-second connect, read and write timeouts, then a new Retrofit using Gson
 * for response bodies. It overwrites the static fields and returns the new service, so callers get
 * a fresh instance every time.
 */
package football.news.footballtips.utils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiHandler {
    private static final long HTTP_TIMEOUT = TimeUnit.SECONDS.toMillis(100000);
    private static Retrofit retrofit = null;
    private static WebServices apiService;

    public static WebServices getApiService(String baseUrl) {
        final OkHttpClient client = new OkHttpClient().newBuilder()
                .connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .build();
        // Retrofit rejects a base URL whose path does not end in "/", throwing
        // IllegalArgumentException here.
        retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        apiService = retrofit.create(WebServices.class);
        return apiService;
    }

}
