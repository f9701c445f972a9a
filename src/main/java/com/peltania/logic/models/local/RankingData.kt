/*
 * Pairs an optional Pool with its Division list from the "pool" and "divisions" keys; divisions
 * starts empty but is nullable, so readers must still handle null.
 */
package com.peltania.logic.models.local

import android.os.Parcelable
import com.peltania.logic.models.Division
import com.peltania.logic.models.Pool
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RankingData(@SerializedName("pool")
                  var pool: Pool? = null,
                  @SerializedName("divisions")
                  var divisions: List<Division>? = emptyList()) : Parcelable
