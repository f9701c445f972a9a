/*
 * Gson wrapper for report detail results; nullable, empty by default.
 */
package com.peltania.logic.models

import com.google.gson.annotations.SerializedName

data class ReportDetailsResponse(@SerializedName("results") var results: List<ReportDetails>? = emptyList())
