/*
 * Gson model for the login answer's key, null when absent.
 */
package com.peltania.logic.models

import com.google.gson.annotations.SerializedName

data class LoginResponse(@SerializedName("key") var key: String? = null)
