/*
 * Gson wrapper for player card results; nullable, empty by default.
 */
package com.peltania.logic.models

import com.google.gson.annotations.SerializedName

data class FifaPlayerResponse(@SerializedName("results") var results: List<FifaPlayer>? = emptyList())
