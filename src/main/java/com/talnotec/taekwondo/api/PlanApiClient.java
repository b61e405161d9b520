package com.talnotec.taekwondo.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.talnotec.taekwondo.R;

import java.io.IOException;

import okhttp3.HttpUrl;
import planserver.PlanServer;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit client of the online plan server, at the address of the plan_server_url setting.
 * When that address is this machine, the plan server that ships with the app is started there.
 */
public final class PlanApiClient {
    private static PlanApi service;

    private PlanApiClient() {
    }

    public static synchronized PlanApi getService(Context context) {
        if (service == null) {
            HttpUrl baseUrl = HttpUrl.get(context.getString(R.string.plan_server_url));
            if (baseUrl.host().equals("127.0.0.1") || baseUrl.host().equals("localhost")) {
                try {
                    PlanServer.start(baseUrl.port());
                } catch (IOException e) {
                    Log.w("PlanApiClient", "The plan server did not start", e);
                }
            }
            service = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    // answers come on the main thread, where the screens take them
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build()
                    .create(PlanApi.class);
        }
        return service;
    }
}
