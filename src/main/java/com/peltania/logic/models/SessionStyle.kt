package com.peltania.logic.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

// The "style" block of a session's details and summary; each value is a fraction of 1.
@Parcelize
data class SessionStyle(
    @SerializedName("explosiveness") var explosiveness: Double = 0.0,
    @SerializedName("colective") var colective: Double = 0.0,
    @SerializedName("offensive") var offensive: Double = 0.0,
    @SerializedName("defensive") var defensive: Double = 0.0,
    @SerializedName("endurance") var endurance: Double = 0.0,
    @SerializedName("individual") var individual: Double = 0.0
) : Parcelable
