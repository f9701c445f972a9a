/*
 * Gson wrapper for favorite club results; nullable, empty by default.
 */
package com.peltania.logic.models

import com.google.gson.annotations.SerializedName

data class FavoriteClubResponse(@SerializedName("results") var results: List<FavoriteClub>? = emptyList())
