/*
 * Gson model of a favorite club's name and logo.
 */
package com.peltania.logic.models

import com.google.gson.annotations.SerializedName

data class FavoriteClub(
    @SerializedName("name") var name: String? = null,
    @SerializedName("logo") var logo: String? = null
)
