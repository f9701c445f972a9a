/*
 * Gson wrapper for game results; nullable, empty by default.
 */
package com.peltania.logic.models

import com.google.gson.annotations.SerializedName

data class GameResponse(@SerializedName("results") var results: List<Game>? = emptyList())
