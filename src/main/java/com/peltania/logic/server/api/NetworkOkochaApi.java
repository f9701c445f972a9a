/*
 * Retrofit contract for accounts and login, profiles and session statistics, follows,
 * notifications, objectives, records, progression, tracker locks, licence keys and connected
 * services. Every path starts with a slash, so Retrofit resolves it from the host root and ignores
 * any path in the base URL. Several endpoints are reached by more than one method, and the method
 * name or Java overload resolution picks which query parameter or body form is sent. Calls return
 * cold Singles that send the request on subscription.
 */
package com.peltania.logic.server.api;

import com.peltania.logic.models.AlgoliaResponse;
import com.peltania.logic.models.AnimationDetailResponse;
import com.peltania.logic.models.AuthorizeConnectionPost;
import com.peltania.logic.models.ClientApplicationResponse;
import com.peltania.logic.models.ConnectableServiceResponse;
import com.peltania.logic.models.ConnectedServicesResponse;
import com.peltania.logic.models.DivisionsResponse;
import com.peltania.logic.models.ExploreActivityResponse;
import com.peltania.logic.models.ExploreDistanceResponse;
import com.peltania.logic.models.ExploreKicksResponse;
import com.peltania.logic.models.ExploreSprintsResponse;
import com.peltania.logic.models.FCMRegistrationResponse;
import com.peltania.logic.models.FootbarUser;
import com.peltania.logic.models.Interview;
import com.peltania.logic.models.InterviewMissingResponse;
import com.peltania.logic.models.InterviewResponse;
import com.peltania.logic.models.LastChampResponse;
import com.peltania.logic.models.LastTrackerResponse;
import com.peltania.logic.models.LikeToggle;
import com.peltania.logic.models.LoginResponse;
import com.peltania.logic.models.LookupComparisonResponse;
import com.peltania.logic.models.Notification;
import com.peltania.logic.models.NotificationsResponse;
import com.peltania.logic.models.Objective;
import com.peltania.logic.models.ObjectiveCreate;
import com.peltania.logic.models.ObjectivesResponse;
import com.peltania.logic.models.PasswordResetResponse;
import com.peltania.logic.models.PoolResponse;
import com.peltania.logic.models.PostAuthorizeConnectionResponse;
import com.peltania.logic.models.ProfileDetailsResponse;
import com.peltania.logic.models.ProgressDetailsResponse;
import com.peltania.logic.models.ProgressSessionResponse;
import com.peltania.logic.models.RecordPossibilitiesResponse;
import com.peltania.logic.models.RecordsResponse;
import com.peltania.logic.models.RegisterResponse;
import com.peltania.logic.models.ReportDetailsResponse;
import com.peltania.logic.models.ReportsResponse;
import com.peltania.logic.models.SeasonsResponse;
import com.peltania.logic.models.ServiceCreateResponse;
import com.peltania.logic.models.SessionAroundResponse;
import com.peltania.logic.models.SessionDetails;
import com.peltania.logic.models.SessionDetailsResponse;
import com.peltania.logic.models.SessionFeedResponse;
import com.peltania.logic.models.SessionHighlightsResponse;
import com.peltania.logic.models.SessionResponse;
import com.peltania.logic.models.SessionSummaryResponse;
import com.peltania.logic.models.Success;
import com.peltania.logic.models.TrackerLock;
import com.peltania.logic.models.TrackerLockResponse;
import com.peltania.logic.models.UserLicenceKey;
import com.peltania.logic.models.UserLicenceKeyResponse;
import com.peltania.logic.models.UserOptionsResponse;
import com.peltania.logic.models.UserPaywall;
import com.peltania.logic.models.UserPaywallResponse;
import com.peltania.logic.models.UserPermissionsResponse;
import com.peltania.logic.models.UserPremiumResponse;
import com.peltania.logic.models.UserSocialResponse;
import com.peltania.logic.models.VersionResponse;
import com.peltania.logic.models.post.FollowCreate;
import com.peltania.logic.models.post.InterviewCreate;
import com.peltania.logic.models.post.LoginPostEmail;
import com.peltania.logic.models.post.PasswordChange;
import com.peltania.logic.models.post.PasswordReset;
import com.peltania.logic.models.post.RegisterPost;
import com.peltania.logic.models.post.ServiceCreate;
import com.peltania.logic.models.post.SessionUpdate;

import io.reactivex.rxjava3.core.Single;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.OPTIONS;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface NetworkOkochaApi {
    @GET("/vm3/rest-auth/user/")
    Single<FootbarUser> getUser();

    /**
     * Same path as getUser but sent with the HTTP OPTIONS method, and its reply is parsed as
     * UserOptionsResponse instead of a user.
     */
    @OPTIONS("/vm3/rest-auth/user/")
    Single<UserOptionsResponse> getUserOptions();

    /**
     * Sends the whole FootbarUser as a JSON body and parses the reply as a user; the picture call
     * below uses the same path with a multipart body instead.
     */
    @PATCH("/vm3/rest-auth/user/")
    Single<FootbarUser> userUpdate(@Body FootbarUser user);

    /**
     * Multipart form of the same PATCH that carries only the image part, so a picture is sent
     * without serialising the user.
     */
    @Multipart
    @PATCH("/vm3/rest-auth/user/")
    Single<FootbarUser> userUpdatePicture(@Part MultipartBody.Part image);

    @POST("/vm3/rest-auth/password/reset/")
    Single<PasswordResetResponse> passwordReset(@Body PasswordReset passwordReset);

    @POST("/vm3/rest-auth/password/change/")
    Single<Success> passwordChange(@Body PasswordChange passwordChange);

    /**
     * The id goes in the query, so sessionAround(42) requests /vm3/session/around/?id=42.
     */
    @GET("/vm3/session/around/")
    Single<SessionAroundResponse> sessionAround(@Query("id") int sessionId);

    /**
     * Three methods share this profile endpoint. For an int, the method name alone chooses between
     * id and user_id. A String argument picks the season overload, so getProfileDetails("3") sends
     * ?season=3 and getProfileDetails(3) sends ?id=3; a null season leaves the parameter out.
     */
    @GET("/vm4/profile/detail/")
    Single<ProfileDetailsResponse> getProfileDetails(@Query("id") int sessionId);

    @GET("/vm4/profile/detail/")
    Single<ProfileDetailsResponse> getProfileDetailsByUserId(@Query("user_id") int userId);

    @GET("/vm4/profile/detail/")
    Single<ProfileDetailsResponse> getProfileDetails(@Query("season") String seasonId);

    @GET("/vm4/session/detail/")
    Single<SessionDetailsResponse> getSessionDetails(@Query("id") int sessionId);

    /**
     * As with the season profile call, a null seasonId leaves out the season parameter rather than
     * sending an empty one.
     */
    @GET("/vm4/session/list/")
    Single<SessionResponse> getSessions(@Query("season") final String seasonId);

    /**
     * Two overloads share this path. This one sends only the image part and parses the reply as
     * SessionDetails, while the three-argument one adds form fields and parses SessionUpdate.
     */
    @POST("/vm4/session/full_update/{id}/")
    @Multipart
    Single<SessionDetails> sessionFullUpdate(@Path("id") int eventId, @Part MultipartBody.Part image);


    /**
     * Each map key becomes a part name with its RequestBody as content, sent alongside the image
     * part in the same multipart request.
     */
    @POST("/vm4/session/full_update/{id}/")
    @Multipart
    Single<SessionUpdate> sessionFullUpdate(@Path("id") int eventId, @PartMap Map<String, RequestBody> map, @Part MultipartBody.Part image);

    @POST("/vm4/session/update/{id}/")
    Single<SessionUpdate> sessionUpdate(@Path("id") int eventId, @Body SessionUpdate data);

    /**
     * Returns the raw Response with the body discarded. With the RxJava adapter an HTTP error
     * status still arrives as a success value, so callers must check isSuccessful or the status
     * code rather than rely on onError.
     */
    @POST("/vm3/session/destroy/{id}/")
    Single<retrofit2.Response<Void>> sessionDelete(@Path("id") int idEvent);

    /**
     * Three lookups use one comparison endpoint and differ only in which query parameter carries
     * the int: followers, player or game.
     */
    @GET("/vm4/session/lookup_comparison/")
    Single<LookupComparisonResponse> lookupComparisonFollower(@Query("followers") int followers);

    @GET("/vm4/session/lookup_comparison/")
    Single<LookupComparisonResponse> lookupComparisonPlayer(@Query("player") int player);

    @GET("/vm4/session/lookup_comparison/")
    Single<LookupComparisonResponse> lookupComparisonGame(@Query("game") int game);

    /**
     * Unlike its neighbours this takes the id as a String, so a null id leaves the id parameter
     * out of the query.
     */
    @GET("/vm4/session/game_comparison/")
    Single<SessionResponse> gameComparison(@Query("id") String sessionId);

    @GET("/vm4/session/game_comparison_average/")
    Single<SessionResponse> gameComparisonAverage(@Query("id") int sessionId);

    @GET("/vm4/session/game_summary/")
    Single<SessionSummaryResponse> gameSummary(@Query("id") int sessionId);

    @GET("/vm4/session/game_highlights/")
    Single<SessionHighlightsResponse> gameHighlights(@Query("id") int sessionId);

    /**
     * The session recap of the older SessionAnimScreen; the first commit names no path for it, so
     * this one sits beside the other session calls.
     */
    @GET("/vm4/session/animation_detail/")
    Single<AnimationDetailResponse> getAnimationDetail(@Query("id") int sessionId);

    /**
     * The int page is always sent, so page 2 yields ?page=2; the notification list and the social
     * lists below page the same way.
     */
    @GET("/vm3/season/list/")
    Single<SeasonsResponse> getSeasonsCall(@Query("page") int page);

    @POST("/vm3/rest-auth/registration/")
    Single<RegisterResponse> register(@Body RegisterPost registerPost);

    @POST("/vm3/rest-auth/login/")
    Single<LoginResponse> loginEmail(@Body LoginPostEmail loginEmail);

    @GET("/vm3/rest-auth/permissions/")
    Single<UserPermissionsResponse> getPermissions();

    @GET("/vm3/notifications/list/")
    Single<NotificationsResponse> getNotifications(@Query("page") int pageNumber);

    /**
     * Add and delete post the same FollowCreate body shape to different paths, and both parse the
     * reply back into FollowCreate.
     */
    @POST("/vm3/follow/add/")
    Single<FollowCreate> followAdd(@Body FollowCreate follow);

    @POST("/vm3/follow/delete/")
    Single<FollowCreate> followDelete(@Body FollowCreate follow);

    @POST("/vm3/notifications/update/{id}/")
    Single<Notification> updateNotification(@Path("id") int id);

    @GET("/vm3/user/premium/")
    Single<UserPremiumResponse> getUserPremium();

    @GET("/vm3/pool/user/")
    Single<PoolResponse> getUserPoolDetailCall();

    @POST("/vm3/device/gcm/")
    Single<FCMRegistrationResponse> registerCloudMessagingInfo(@Body FCMRegistrationResponse body);

    @GET("/vm3/division/list/")
    Single<DivisionsResponse> getDivisionsCall();

    @GET("/vm3/interview/missing/")
    Single<InterviewMissingResponse> interviewMissing();

    @GET("/vm4/interview/detail/")
    Single<InterviewResponse> interviewDetails(@Query("id") int interviewId);

    /**
     * JSON-body overload. The multipart overload with the same name and path is picked when a part
     * map and an image are passed, and its map keys become part names as in sessionFullUpdate.
     */
    @POST("/vm4/interview/update/{id}/")
    Single<Interview> interviewUpdate(@Path("id") int eventId, @Body Interview data);

    @POST("/vm4/interview/create/")
    Single<Interview> interviewCreate(@Body InterviewCreate interviewCreate);

    @POST("/vm4/interview/update/{id}/")
    @Multipart
    Single<Interview> interviewUpdate(@Path("id") int eventId, @PartMap Map<String, RequestBody> map, @Part MultipartBody.Part image);

    /**
     * The four explore calls differ only in path, and each is keyed by the session id in the id
     * query parameter.
     */
    @GET("/vm4/session/explore_activity/")
    Single<ExploreActivityResponse> exploreActivity(@Query("id") int eventId);

    @GET("/vm4/session/explore_distance/")
    Single<ExploreDistanceResponse> exploreDistance(@Query("id") int eventId);

    @GET("/vm4/session/explore_sprints/")
    Single<ExploreSprintsResponse> exploreSprints(@Query("id") int eventId);

    @GET("/vm4/session/explore_kicks/")
    Single<ExploreKicksResponse> exploreKicks(@Query("id") int eventId);

    @GET("/vm3/user/last_champ/")
    Single<LastChampResponse> getLastChamp();

    @GET("/vm4/monthly_perf_summary/detail/")
    Single<ReportDetailsResponse> getReportDetails(@Query("id") int id);

    /**
     * Reports are listed by season_id, while the details of a single report are fetched by its own
     * id.
     */
    @GET("/vm4/monthly_perf_summary/list/")
    Single<ReportsResponse> getReports(@Query("season_id") int id);

    @GET("/vm4/objective/list/")
    Single<ObjectivesResponse> getObjectives(@Query("state") String state);

    /**
     * Deletion is a POST to the destroy path that carries the objective both as the path id and as
     * a JSON body.
     */
    @POST("/vm4/objective/destroy/{id}/")
    Single<Objective> objectiveDelete(@Path("id") int objectiveId, @Body Objective data);

    @POST("/vm4/objective/create/")
    Single<ObjectiveCreate> objectiveCreate(@Body ObjectiveCreate data);

    /**
     * Query parameters follow declaration order, so getRecords(7, "a") gives
     * ?user_id=7&game_type=a, and a null gameType drops only that parameter.
     */
    @GET("/vm4/record/list/")
    Single<RecordsResponse> getRecords(@Query("user_id") int userId, @Query("game_type") String gameType);

    @GET("/vm4/record/possibilities/")
    Single<RecordPossibilitiesResponse> getRecordPossibilities(@Query("user_id") int userId);

    /**
     * GET and POST share the activate path: the GET sends the key as a query string and parses
     * UserLicenceKeyResponse, while the POST below sends a UserLicenceKey body.
     */
    @GET("/vm4/user_license_key/activate/")
    Single<UserLicenceKeyResponse> getLicenceKey(@Query("key") String key);

    @POST("/vm4/user_license_key/activate/")
    Single<UserLicenceKey> activateLicenceKey(@Body UserLicenceKey userLicenceKey);

    /**
     * attribute and game_type are Strings, so a null in either is left out of the query, while
     * user_id is always sent.
     */
    @GET("/vm4/progression/detail/")
    Single<ProgressDetailsResponse> getProgressDetails(@Query("user_id") int userId, @Query("attribute") String attribute, @Query("game_type") String game_type);

    /**
     * Five query parameters are appended in the order declared. timespan, stop_date, attribute and
     * game_type are Strings, so a null in any one drops only that parameter.
     */
    @GET("/vm4/progression_sessions/detail/")
    Single<ProgressSessionResponse> getProgressSessionDetails(@Query("user_id") int userId, @Query("timespan") String timespan, @Query("stop_date") String stopDate, @Query("attribute")  String attribute, @Query("game_type") String game_type);

    @GET("/vm4/session/last_tracker/")
    Single<LastTrackerResponse> getLastTracker();

    @GET("/vm4/user/paywall/")
    Single<UserPaywallResponse> getUserPaywall();

    @GET("/vm4/tracker_lock/detail/")
    Single<TrackerLockResponse> trackerLockState();

    /**
     * The detail call takes no argument, while info names a tracker by its MAC string in the
     * tracker_mac query parameter.
     */
    @GET("/vm4/tracker_lock/info/")
    Single<TrackerLockResponse> trackerLockInfo(@Query("tracker_mac") String trackerMac);

    /**
     * Toggle, create and stop all POST a TrackerLock body. Toggle parses a TrackerLockResponse,
     * while create and stop parse a bare TrackerLock.
     */
    @POST("/vm4/tracker_lock/toggle_pause/")
    Single<TrackerLockResponse> trackerLockToggle(@Body TrackerLock trackerLock);

    @POST("/vm4/tracker_lock/create/")
    Single<TrackerLock> trackerLockCreate(@Body TrackerLock trackerLock);

    @POST("/vm4/tracker_lock/stop/")
    Single<TrackerLock> trackerLockDestroy(@Body TrackerLock trackerLock);

    @GET("/vm4/session/feed/")
    Single<SessionFeedResponse> getSessionFeed();

    /**
     * Sends the UserPaywall as JSON, with paywallId filling the {id} segment of the user update
     * path.
     */
    @POST("/vm4/user/update/{id}/")
    Single<UserPaywall> updateUserPaywall(@Path("id") int paywallId, @Body UserPaywall userPaywall);

    @GET("/vm3/generate_algolia_key/")
    Single<AlgoliaResponse> getAlgoliaKey();

    @GET("/vm4/app_version/detail/")
    Single<VersionResponse> getAppVersion(@Query("platform") String platform, @Query("version") String version);

    /**
     * Like sessionDelete, this yields the raw Response with no body, so the caller checks an error
     * status rather than catching it.
     */
    @POST("/vm4/user/destroy/{id}/")
    Single<retrofit2.Response<Void>> userDelete(@Path("id") int idEvent);

    @POST("/vm3/likes/toggle/")
    Single<LikeToggle> registerLike(@Body LikeToggle registration);

    @POST("/vm3/connected_service/create/")
    Single<ServiceCreateResponse> createServiceConnection(@Body ServiceCreate serviceCreate);

    /**
     * idOrName is substituted into the path and must not be null, since Retrofit rejects a null
     * path value; the raw Response carries the status.
     */
    @POST("/vm3/connected_service/destroy/{idOrName}/")
    Single<retrofit2.Response<Void>> destroyServiceConnection(@Path("idOrName") String idOrName);

    @GET("/vm3/connected_service/connectable/")
    Single<ConnectableServiceResponse> getConnectableServices();

    @GET("/vm3/connected_service/list/")
    Single<ConnectedServicesResponse> getConnectedServices();

    @GET("/vm3/client_application/detail/")
    Single<ClientApplicationResponse> getServiceDetails(@Query("client_id") String clientId);

    /**
     * client_id appears in two forms: a query parameter for the details call and a path segment
     * for authorize, which also posts a JSON body.
     */
    @POST("/vm3/client_application/authorize/{client_id}/")
    Single<PostAuthorizeConnectionResponse> authorizeConnection(@Path("client_id") String clientId, @Body AuthorizeConnectionPost authorizeConnectionPost);

    /**
     * Following and followers take the same two ints, so getFollowers(5, 1) requests ?id=5&page=1
     * on the followers path.
     */
    @GET("/vm3/user/following/")
    Single<UserSocialResponse> getFollowing(@Query("id") int userId, @Query("page") int page);

    @GET("/vm3/user/followers/")
    Single<UserSocialResponse> getFollowers(@Query("id") int userId, @Query("page") int page);
}
