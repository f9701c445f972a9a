/*
 * A named score in SessionDetails.weaknesses. It has the same fields as Strength, but its Parcel
 * code comes from @Parcelize.
 */
package com.peltania.logic.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Weakness(
    @SerializedName("name") var name: String? = null,
    @SerializedName("value") var value: Double = 0.0
) : Parcelable
