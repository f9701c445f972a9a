/*
 * Gson wrapper for a "results" array of SessionAround; a JSON null leaves it null.
 */
package com.peltania.logic.models

import com.google.gson.annotations.SerializedName

data class SessionAroundResponse(@SerializedName("results") var results: List<SessionAround>? = emptyList())
