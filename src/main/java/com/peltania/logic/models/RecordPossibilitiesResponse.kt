/*
 * Gson wrapper for record possibility results; nullable, empty by default.
 */
package com.peltania.logic.models

import com.google.gson.annotations.SerializedName

data class RecordPossibilitiesResponse(@SerializedName("results") var results: List<RecordPossibility>? = emptyList())
