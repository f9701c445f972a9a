/*
 * Gson wrapper for record results; nullable, empty by default.
 */
package com.peltania.logic.models

import com.google.gson.annotations.SerializedName

data class RecordsResponse(@SerializedName("results") var results: List<Record>? = emptyList())
