/*
 * A club search hit with id, name and logo. Gson maps the named keys, and @Parcelize generates the
 * parcel code.
 */
package com.peltania.logic.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AlgoliaClub(
    @SerializedName("objectID") var objectID: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("logo") var logo: String? = null
) : Parcelable
