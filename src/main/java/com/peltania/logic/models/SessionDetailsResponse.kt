/*
 * Gson wrapper for a "results" array of SessionDetails; a JSON null leaves it null.
 */
package com.peltania.logic.models

import com.google.gson.annotations.SerializedName

data class SessionDetailsResponse(@SerializedName("results") var results: List<SessionDetails>? = emptyList())
