/*
 * Gson wrapper for missed interview results; nullable, empty by default.
 */
package com.peltania.logic.models

import com.google.gson.annotations.SerializedName

data class InterviewMissingListResponse(@SerializedName("results") var results: List<InterviewMissed>? = emptyList())
