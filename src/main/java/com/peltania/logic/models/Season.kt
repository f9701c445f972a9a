/*
 * A season id and name. Gson parses it and @Parcelize generates its parcel code.
 */
package com.peltania.logic.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Season(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("name") var name: String? = null
) : Parcelable
