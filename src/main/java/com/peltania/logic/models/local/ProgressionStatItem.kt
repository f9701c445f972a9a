/*
 * Holds one progression statistic: a key, a display value, an icon resource id and whether an
 * action is enabled.
 */
package com.peltania.logic.models.local

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProgressionStatItem @JvmOverloads constructor(
    @SerializedName("itemKey")
    var itemKey: String,
    @SerializedName("itemIcon")
    var itemIcon: Int = 0,
    @SerializedName("itemValue")
    var itemValue: String,
    @SerializedName("enableAction")
    var enableAction: Boolean = false,
) : Parcelable
