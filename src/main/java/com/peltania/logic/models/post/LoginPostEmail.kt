/*
 * Request body for email login, which Gson writes under the "email" and "password" keys.
 */
package com.peltania.logic.models.post

import com.google.gson.annotations.SerializedName

data class LoginPostEmail(
    @SerializedName("email") var email: String? = null,
    @SerializedName("password") var password: String? = null
)
