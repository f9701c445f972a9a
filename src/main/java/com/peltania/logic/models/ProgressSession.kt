package com.peltania.logic.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Model for session progress
 */
@Parcelize
data class ProgressSession(
        @SerializedName("average")
        var average: Double = 0.0,
        @SerializedName("category_average")
        var categoryAverage: Double = 0.0,
        @SerializedName("infos")
        var info: List<ProgressSessionInfo>? = listOf()
) : Parcelable
