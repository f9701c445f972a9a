/*
 * Gson wrapper for a "results" array of SessionSummary; a JSON null leaves it null.
 */
package com.peltania.logic.models

import com.google.gson.annotations.SerializedName

data class SessionSummaryResponse(@SerializedName("results") var results: List<SessionSummary>? = emptyList())
