/*
 * Gson wrapper for report results; nullable, empty by default.
 */
package com.peltania.logic.models

import com.google.gson.annotations.SerializedName

data class ReportsResponse(@SerializedName("results") var results: List<Report>? = emptyList())
