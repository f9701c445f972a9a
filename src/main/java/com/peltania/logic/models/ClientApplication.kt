/*
 * Gson model of a client application's name, description and logo, each null if missing.
 */
package com.peltania.logic.models

import com.google.gson.annotations.SerializedName

data class ClientApplication(
    @SerializedName("name") var name: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("logo") var logo: String? = null
)
