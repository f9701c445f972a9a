/*
 * Gson model holding one key string, which stays null when absent.
 */
package com.peltania.logic.models

import com.google.gson.annotations.SerializedName

data class AlgoliaResponse(@SerializedName("key") var key: String? = null)
