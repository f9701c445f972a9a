/*
 * One entry of a SessionAroundResponse list: a player's name, photo, position and session stats,
 * where isLoggedUser marks the logged-in user's own row.
 */
package com.peltania.logic.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SessionAround(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("name") var name: String? = null,
    @SerializedName("photo") var photo: String? = null,
    @SerializedName("position") var position: String? = null,
    @SerializedName("balls_played") var ballsPlayed: Int = 0,
    @SerializedName("distance") var distance: Double = 0.0,
    @SerializedName("score_stars") var scoreStars: Float = 0f,
    @SerializedName("is_logged_user") var isLoggedUser: Boolean = false
) : Parcelable
