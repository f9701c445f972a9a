/*
 * Gson wrapper for profile detail results; nullable, empty by default.
 */
package com.peltania.logic.models

import com.google.gson.annotations.SerializedName

data class ProfileDetailsResponse(@SerializedName("results") var results: List<ProfileDetails>? = emptyList())
