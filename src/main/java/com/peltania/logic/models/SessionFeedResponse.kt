/*
 * Gson wrapper for a "results" array of SessionFeed; may be null on a JSON null.
 */
package com.peltania.logic.models

import com.google.gson.annotations.SerializedName

data class SessionFeedResponse(@SerializedName("results") var results: List<SessionFeed>? = emptyList())
