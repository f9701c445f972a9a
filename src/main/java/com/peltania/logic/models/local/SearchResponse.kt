/*
 * Wraps the "hits" array as SearchedUser items; the list is nullable but defaults to empty.
 */
package com.peltania.logic.models.local

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchResponse(
    @SerializedName("hits")
    var hits: List<SearchedUser>? = emptyList(),
) : Parcelable
