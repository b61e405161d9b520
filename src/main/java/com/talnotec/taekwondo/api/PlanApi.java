package com.talnotec.taekwondo.api;

import com.talnotec.taekwondo.model.Workout;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/** The online plan server: the days of an online program. */
public interface PlanApi {
    @GET("plans/{id}.json")
    Call<List<Workout>> getPlanDays(@Path("id") int programId);
}
