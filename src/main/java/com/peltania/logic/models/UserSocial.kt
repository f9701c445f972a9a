/*
 * A user row from the server's user lists: id, names, profile picture and follow state, read by
 * Gson.
 */
package com.peltania.logic.models

import com.google.gson.annotations.SerializedName

/**
 * alreadyFollowed is a nullable Boolean, so a JSON null reaches it; test it with == true.
 */
data class UserSocial(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("first_name") var firstName: String? = null,
    @SerializedName("last_name") var lastName: String? = null,
    @SerializedName("profile_pic") var profilePic: String? = null,
    @SerializedName("already_followed") var alreadyFollowed: Boolean? = false
)
