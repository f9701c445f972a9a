/*
 * Error body with an overall message and a per-field errors list.
 */
package com.peltania.logic.models

import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    @SerializedName("message") var message: String? = null,
    @SerializedName("errors") var errors: List<Error>? = emptyList()
)
