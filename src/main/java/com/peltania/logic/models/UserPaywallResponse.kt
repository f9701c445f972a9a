/*
 * Gson wrapper for a "results" array of UserPaywall; a JSON null leaves it null.
 */
package com.peltania.logic.models

import com.google.gson.annotations.SerializedName

data class UserPaywallResponse(@SerializedName("results") var results: List<UserPaywall>? = emptyList())
