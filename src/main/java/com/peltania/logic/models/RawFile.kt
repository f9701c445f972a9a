package com.peltania.logic.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * DataModel of raw file information.
 */
@Parcelize
data class RawFile(
    @SerializedName("start_date")
    var startDate: String? = null,
    @SerializedName("stop_date")
    var stopDate: String? = null
) : Parcelable
