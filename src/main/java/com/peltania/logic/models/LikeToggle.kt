/*
 * Body naming an object by id and content type.
 */
package com.peltania.logic.models

import com.google.gson.annotations.SerializedName

data class LikeToggle(
    @SerializedName("object_id") var objectId: String? = null,
    @SerializedName("content_type") var contentType: String? = null
)
