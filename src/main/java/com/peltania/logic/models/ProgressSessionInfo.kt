/*
 * A labelled average for a session, parsed by Gson. @Parcelize generates its Parcelable code.
 */
package com.peltania.logic.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProgressSessionInfo(
    @SerializedName("label") var label: String? = null,
    @SerializedName("average") var average: Double = 0.0
) : Parcelable
