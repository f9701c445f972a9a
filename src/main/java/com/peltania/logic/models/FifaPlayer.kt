/*
 * Gson model of a player card: picture, club, logo, position, nationality and flag strings, plus
 * an overall score and six skill values. Each numeric value defaults to 0.0 when its key is
 * missing. It is not Parcelable, so it cannot go into a Bundle as it stands.
 */
package com.peltania.logic.models

import com.google.gson.annotations.SerializedName

data class FifaPlayer(
    @SerializedName("picture") var picture: String? = null,
    @SerializedName("club") var club: String? = null,
    @SerializedName("logo") var logo: String? = null,
    @SerializedName("score") var score: Double = 0.0,
    @SerializedName("position") var position: String? = null,
    @SerializedName("nationality") var nationality: String? = null,
    @SerializedName("flag") var flag: String? = null,
    @SerializedName("pace") var pace: Double = 0.0,
    @SerializedName("dribbling") var dribbling: Double = 0.0,
    @SerializedName("shooting") var shooting: Double = 0.0,
    @SerializedName("defending") var defending: Double = 0.0,
    @SerializedName("passing") var passing: Double = 0.0,
    @SerializedName("physical") var physical: Double = 0.0
)
