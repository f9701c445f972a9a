/*
 * Holds the full stats of one session as the server sends them: ids and dates, totals such as
 * distance and counts, style, strengths and weaknesses, and the series under keys ending in
 * "_5min". Gson fills it through the @SerializedName keys. Parcel transfer is hand-written:
 * writeToParcel puts every property in declaration order, and the secondary constructor takes them
 * back in that same order.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. When Gson builds
 * through it, keys missing from the JSON keep these defaults.
 */
data class SessionDetails(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("user_id") var userId: Int = 0,
    @SerializedName("game_type") var gameType: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("position") var position: String? = null,
    @SerializedName("game_location") var gameLocation: String? = null,
    @SerializedName("start_date") var startDate: Date? = null,
    @SerializedName("stop_date") var stopDate: Date? = null,
    @SerializedName("training_type") var trainingType: List<String>? = emptyList(),
    @SerializedName("can_update") var isCanUpdate: Boolean? = false,
    @SerializedName("can_update_date") var isCanUpdateDate: Boolean? = false,
    @SerializedName("distance") var distance: Double = 0.0,
    @SerializedName("playing_time") var playingTime: Double = 0.0,
    @SerializedName("pace") var pace: Double = 0.0,
    @SerializedName("max_pace") var maxPace: Double = 0.0,
    @SerializedName("pace_per_km") var pacePerKm: List<PacePerKm>? = emptyList(),
    @SerializedName("score_stars") var scoreStars: Float = 0f,
    @SerializedName("goals_scored") var goalsScored: Int = 0,
    @SerializedName("assists_delivered") var assistsDelivered: Int = 0,
    @SerializedName("rpe") var rpe: Int = 0,
    @SerializedName("pro_players_pool") var proPlayersPool: Int? = null,
    @SerializedName("activity") var activity: Double = 0.0,
    @SerializedName("time_running") var timeRunning: Double = 0.0,
    @SerializedName("time_with_ball") var timeWithBall: Double = 0.0,
    @SerializedName("balls_played") var ballsPlayed: Int = 0,
    @SerializedName("pass_count") var passCount: Int = 0,
    @SerializedName("shot_count") var shotCount: Int = 0,
    @SerializedName("dribble_count") var dribbleCount: Int = 0,
    @SerializedName("sprint_count") var sprintCount: Int = 0,
    @SerializedName("sprint_speed") var sprintSpeed: Double = 0.0,
    @SerializedName("avg_sprint_speed") var avgSprintSpeed: Double = 0.0,
    @SerializedName("shot_speed") var shotSpeed: Double = 0.0,
    @SerializedName("avg_shot_speed") var avgShotSpeed: Double = 0.0,
    @SerializedName("style") var style: SessionStyle? = null,
    @SerializedName("strengths") var strengths: List<Strength>? = emptyList(),
    @SerializedName("weaknesses") var weaknesses: List<Weakness>? = emptyList(),
    @SerializedName("records_list") var recordsList: List<String>? = emptyList(),
    @SerializedName("trinity_style") var trinityStyle: List<TrinityStyle>? = emptyList(),
    @SerializedName("coach_analysis_ai") var coachAnalysisAi: String? = null,
    @SerializedName("balls_played_5min") var ballsPlayed5min: List<Ball>? = emptyList(),
    @SerializedName("distance_5min") var distance5min: List<Distance>? = emptyList(),
    @SerializedName("distance_5min_summary") var distance5minSummary: Distance? = null,
    @SerializedName("sprints_count_5min") var sprintsCount5min: List<Sprint>? = emptyList(),
    @SerializedName("session_highlights") var sessionHighlights: SessionHighlights? = null
) : Parcelable {
    // A Parcel is read back in the order it was written, and each p.take() fills the next
    // parameter positionally. So these 45 calls pair one-to-one with the 45 values that
    // writeToParcel puts. A field added, removed or moved must change the parameter list, this
    // list and the put list together, or every later value lands in the wrong field.
    constructor(p: Parcel) : this(
        p.take(), p.take(), p.take(), p.take(), p.take(), p.take(), p.take(), p.take(), p.take(), p.take(),
        p.take(), p.take(), p.take(), p.take(), p.take(), p.take(), p.take(), p.take(), p.take(), p.take(),
        p.take(), p.take(), p.take(), p.take(), p.take(), p.take(), p.take(), p.take(), p.take(), p.take(),
        p.take(), p.take(), p.take(), p.take(), p.take(), p.take(), p.take(), p.take(), p.take(), p.take(),
        p.take(), p.take(), p.take(), p.take(), p.take()
    )
    // All 45 properties go into one p.put call, in the same order the Parcel constructor takes
    // them. That includes the nested style, the lists and sessionHighlights.
    override fun writeToParcel(p: Parcel, flags: Int) = p.put(
        id, userId, gameType, title, description, position, gameLocation, startDate, stopDate, trainingType,
        isCanUpdate, isCanUpdateDate, distance, playingTime, pace, maxPace, pacePerKm, scoreStars, goalsScored, assistsDelivered,
        rpe, proPlayersPool, activity, timeRunning, timeWithBall, ballsPlayed, passCount, shotCount, dribbleCount, sprintCount,
        sprintSpeed, avgSprintSpeed, shotSpeed, avgShotSpeed, style, strengths, weaknesses, recordsList, trinityStyle, coachAnalysisAi,
        ballsPlayed5min, distance5min, distance5minSummary, sprintsCount5min, sessionHighlights
    )
    // The flattened data holds no file descriptors, so the CONTENTS_FILE_DESCRIPTOR bit is not
    // set.
    override fun describeContents() = 0
    // A companion named CREATOR compiles to the static CREATOR field that Android looks up to
    // unparcel this class.
    companion object CREATOR : Parcelable.Creator<SessionDetails> {
        /**
         * Delegates to the Parcel constructor above.
         */
        override fun createFromParcel(p: Parcel) = SessionDetails(p)
        /**
         * Returns an array of the requested size with every slot null, as Parcelable.Creator
         * expects.
         */
        override fun newArray(size: Int) = arrayOfNulls<SessionDetails>(size)
    }
}
