/*
 * Gson wrapper for season results; nullable, empty by default.
 */
package com.peltania.logic.models

import com.google.gson.annotations.SerializedName

data class SeasonsResponse(@SerializedName("results") var results: List<Season>? = emptyList())
