package org.fenvevel.network;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client of the IP-information service. Answers are delivered on the main
 * thread, where the callers touch their views.
 */
public class COM_MELINA_RetrofitClient {

    /**
     * Base URL of the IP-information service; a test or run may point it elsewhere before
     * getRetrofit() is called.
     */
    public static String BASE_URL = "http://ip-api.com/";

    public static Retrofit getRetrofit() {
        // Each call builds a new client, so a change to BASE_URL takes effect at the next call.
        // Clients built earlier keep the old URL.
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }
}
