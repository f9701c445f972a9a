/*
 * Gson model of one error entry: the field it concerns and its message.
 */
package com.peltania.logic.models

import com.google.gson.annotations.SerializedName

data class Error(
    @SerializedName("field") var field: String? = null,
    @SerializedName("message") var message: String? = null
)
