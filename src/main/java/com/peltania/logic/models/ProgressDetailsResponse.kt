/*
 * Gson wrapper for progress detail results; nullable, empty by default.
 */
package com.peltania.logic.models

import com.google.gson.annotations.SerializedName

data class ProgressDetailsResponse(@SerializedName("results") var results: List<ProgressDetails>? = emptyList())
