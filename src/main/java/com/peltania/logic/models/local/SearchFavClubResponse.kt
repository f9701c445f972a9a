/*
 * Wraps the "hits" array of a search response as AlgoliaClub items; the list is nullable but
 * starts empty.
 */
package com.peltania.logic.models.local

import android.os.Parcelable
import com.peltania.logic.models.AlgoliaClub
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchFavClubResponse(
    @SerializedName("hits")
    var hits: List<AlgoliaClub>? = emptyList(),
) : Parcelable
