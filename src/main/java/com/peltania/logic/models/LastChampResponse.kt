/*
 * Gson wrapper for last champion results; nullable, empty by default.
 */
package com.peltania.logic.models

import com.google.gson.annotations.SerializedName

data class LastChampResponse(@SerializedName("results") var results: List<LastChamp>? = emptyList())
