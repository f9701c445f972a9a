/*
 * Retrofit call that fetches club details by an integer id sent as a query parameter.
 */
package com.peltania.logic.server.api;

import com.peltania.logic.models.FavoriteClubResponse;

import io.reactivex.rxjava3.core.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface NetworkMasiaApi {
    @GET("club/detail/")
    Single<FavoriteClubResponse> getFavoriteClub(@Query("id") int id);
}
