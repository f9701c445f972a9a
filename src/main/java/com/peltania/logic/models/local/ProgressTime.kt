/*
 * Holds one key/value string pair from JSON; both fields default to empty strings.
 */
package com.peltania.logic.models.local

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProgressTime(@SerializedName("key") var key: String = "", @SerializedName("value") var value: String = "") : Parcelable
