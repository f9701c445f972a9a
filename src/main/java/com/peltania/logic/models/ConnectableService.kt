/*
 * Gson model of a service that can be connected: name, code, scope, logo, description and a
 * connected flag. The flag is false by default and becomes null when the JSON sends null.
 */
package com.peltania.logic.models

import com.google.gson.annotations.SerializedName

data class ConnectableService(
    @SerializedName("name") var name: String? = null,
    @SerializedName("code") var code: String? = null,
    @SerializedName("scope") var scope: String? = null,
    @SerializedName("logo") var logo: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("connected") var connected: Boolean? = false
)
