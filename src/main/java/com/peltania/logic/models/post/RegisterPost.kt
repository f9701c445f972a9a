package com.peltania.logic.models.post

import com.google.gson.annotations.SerializedName

/**
 * Both passwords go under their own keys, password1 and password2. The date of birth is a plain
 * String under "d_o_b", so its format is whatever the caller puts in.
 */
data class RegisterPost(
    @SerializedName("nickname") var nickname: String? = null,
    @SerializedName("email") var email: String? = null,
    @SerializedName("password1") var password1: String? = null,
    @SerializedName("password2") var password2: String? = null,
    @SerializedName("first_name") var firstName: String? = null,
    @SerializedName("last_name") var lastName: String? = null,
    @SerializedName("d_o_b") var dOB: String? = null,
    @SerializedName("gender") var gender: String? = null
)
