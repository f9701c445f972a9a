/*
 * Retrofit contract whose one call POSTs a SessionCreate as the JSON body and emits the parsed
 * SessionCreateResponse, or an error, through a Single.
 */
package com.peltania.logic.server.api;

import com.peltania.logic.models.SessionCreateResponse;
import com.peltania.logic.models.post.SessionCreate;

import io.reactivex.rxjava3.core.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface NetworkCantonaApi {
    @POST("/vm2/session/create/")
    Single<SessionCreateResponse> sessionCreate(@Body SessionCreate body);
}
