package com.peltania.logic.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

// A push message's payload; Serializable so it can ride in the notification's intent.
data class SystemNotification(
    @SerializedName("title") var title: String? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("url") var url: String? = null,
    @SerializedName("click_action") var clickAction: String? = null,
    @SerializedName("click_action_id") var clickActionId: Int = 0,
    @SerializedName("extra_user") var extraUser: Extra? = null,
    @SerializedName("extra_session") var extraSession: Extra? = null,
    @SerializedName("extra_summary") var extraSummary: Extra? = null
) : Serializable {
    // The part of the user, session or summary that a notification carries: its id, and a
    // session's game type.
    data class Extra(
        @SerializedName("id") var id: Int = 0,
        @SerializedName("game_type") var gameType: String? = null
    ) : Serializable
}
