/*
 * Retrofit contract for games, sessions, trainees and training groups, all on relative paths that
 * resolve under the path of the base URL. Reads pass ids and flags as query parameters. Updates
 * put the target id in the path and send the changed object as a JSON body. Each method returns a
 * cold Single: the request is made on subscription, once per subscriber, and its result or failure
 * is emitted once.
 */
package com.peltania.logic.server.api;

import com.peltania.logic.models.Associate;
import com.peltania.logic.models.AttributionListResponse;
import com.peltania.logic.models.Game;
import com.peltania.logic.models.GameResponse;
import com.peltania.logic.models.GameSessionResponse;
import com.peltania.logic.models.Success;
import com.peltania.logic.models.TraineeList;
import com.peltania.logic.models.TrainingGroupResponse;
import com.peltania.logic.models.post.AssociateBody;
import com.peltania.logic.models.post.GameCreate;
import com.peltania.logic.models.post.GameUpdate;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface NetworkFabinhoApi {
    /**
     * A null date string drops the date parameter from the query, while the int club id is always
     * sent.
     */
    @GET("trainee/list/")
    Single<List<TraineeList>> traineeList(@Query("club") int clubId, @Query("date") String date);

    @POST("game/multidump/create/")
    Single<GameCreate> gameCreate(@Body GameCreate body);

    /**
     * The boolean becomes the literal text true or false in the query, for example ?current=true.
     */
    @GET("game/list/")
    Single<GameResponse> gameList(@Query("current") boolean current);

    /**
     * The game id is sent as the "game" query parameter.
     */
    @GET("session/list/")
    Single<GameSessionResponse> gameSessionList(@Query("game") int gameId);

    @POST("session/associate/")
    Single<Success> sessionAssociate(@Body AssociateBody associateBody);

    @POST("session/update/{id}/")
    Single<Associate> sessionAssociateUpdate(@Path("id") int sessionId, @Body Associate body);

    @POST("game/cancel/{id}/")
    Single<Success> gameCancel(@Path("id") int gameId, @Body Game game);

    @POST("game/update/{id}/")
    Single<GameUpdate> gameUpdate(@Path("id") int gameId, @Body GameUpdate focusedGame);

    @GET("session/attribution_list/")
    Single<AttributionListResponse> attributionList(@Query("game") int id);

    @GET("training_group/list/")
    Single<TrainingGroupResponse> trainingGroupList(@Query("mine") boolean isMine);
}
