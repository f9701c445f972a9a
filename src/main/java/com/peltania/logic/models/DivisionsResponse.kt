/*
 * Gson wrapper for division results; nullable, empty by default.
 */
package com.peltania.logic.models

import com.google.gson.annotations.SerializedName

data class DivisionsResponse(@SerializedName("results") var results: List<Division>? = emptyList())
