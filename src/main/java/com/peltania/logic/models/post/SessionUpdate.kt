package com.peltania.logic.models.post

import com.google.gson.annotations.SerializedName

// The edited fields of a session; also posted on the bus once the server has accepted them.
data class SessionUpdate(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("session_type") var sessionType: String? = null,
    @SerializedName("match_type") var matchType: String? = null,
    @SerializedName("start_date") var startDate: String? = null,
    @SerializedName("stop_date") var stopDate: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("position") var position: String? = null,
    @SerializedName("position_11") var position11: String? = null,
    @SerializedName("position_8") var position8: String? = null,
    @SerializedName("position_5") var position5: String? = null,
    @SerializedName("own_score") var ownScore: Int? = null,
    @SerializedName("opponent_score") var opponentScore: Int? = null,
    @SerializedName("goals_scored") var goalsScored: Int? = null,
    @SerializedName("assists_delivered") var assistsDelivered: Int? = null,
    @SerializedName("rpe") var rpe: Int? = null,
    @SerializedName("pro_players_pool") var proPlayersPool: Int? = null,
    @SerializedName("training_type") var trainingType: List<String>? = null
)
