/*
 * Gson wrapper for progress session results; nullable, empty by default.
 */
package com.peltania.logic.models

import com.google.gson.annotations.SerializedName

data class ProgressSessionResponse(@SerializedName("results") var results: List<ProgressSession>? = emptyList())
