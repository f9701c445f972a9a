/*
 * Gson wrapper for a "results" array of Session; a JSON null leaves it null.
 */
package com.peltania.logic.models

import com.google.gson.annotations.SerializedName

data class SessionResponse(@SerializedName("results") var results: List<Session>? = emptyList())
