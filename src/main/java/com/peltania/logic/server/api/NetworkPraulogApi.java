/*
 * Retrofit calls for trackers and mobile state: rename a tracker, list all trackers and post a
 * mobile update, each on a relative path.
 */
package com.peltania.logic.server.api;

import com.peltania.logic.models.MobileUpdate;
import com.peltania.logic.models.MobileUpdateResponse;
import com.peltania.logic.models.Tracker;
import com.peltania.logic.models.TrackerName;
import com.peltania.logic.models.post.TrackerNamePost;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface NetworkPraulogApi {
    /**
     * The long mac is written into the path as decimal text, so a mac of 255 yields
     * meteortracker/update/255/.
     */
    @POST("meteortracker/update/{mac}/")
    Single<TrackerName> updateTrackerName(@Path("mac") long mac, @Body TrackerNamePost trackerPost);

    @GET("meteortracker/full/")
    Single<List<Tracker>> trackers();

    @POST("mobile/update/")
    Single<MobileUpdateResponse> mobileUpdate(@Body MobileUpdate mobileUpdate);
}
