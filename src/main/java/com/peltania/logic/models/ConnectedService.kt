/*
 * Gson model of a connected service with id, name and logo.
 */
package com.peltania.logic.models

import com.google.gson.annotations.SerializedName

data class ConnectedService(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("name") var name: String? = null,
    @SerializedName("logo") var logo: String? = null
)
