package com.peltania.logic.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * Model for progress details.
 */
@Parcelize
data class ProgressDetails(
        @SerializedName("attribute")
        var attribute: String? = null,
        @SerializedName("attribute_label")
        var attributeLabel: String? = null,
        @SerializedName("game_type")
        var gameType: String? = null,
        @SerializedName("record_value")
        var recordValue: Double = 0.toDouble(),
        @SerializedName("record_date")
        var recordDate: Date? = null,
        @SerializedName("last_session_value")
        var lastSessionValue: Double = 0.toDouble(),
        @SerializedName("last_session_date")
        var lastSessionDate: Date? = null,
        @SerializedName("record_is_read")
        var recordIsRead: Boolean? = null
) : Parcelable
