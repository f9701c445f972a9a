/*
 * Gson wrapper for a "results" array of UserSocial; a JSON null leaves it null.
 */
package com.peltania.logic.models

import com.google.gson.annotations.SerializedName

data class UserSocialResponse(@SerializedName("results") var results: List<UserSocial>? = emptyList())
