/*
 * Holds a session's "coordinates" list from JSON and parcels it by hand as a single value.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SessionLocation(@SerializedName("coordinates") var coordinates: List<Double>? = emptyList()) : Parcelable {
    /**
     * The explicit type argument matters here. With one argument, this(p.take()) could match
     * either the primary constructor or this Parcel one, and naming List<Double>? selects the
     * primary.
     */
    constructor(p: Parcel) : this(p.take<List<Double>?>())
    override fun writeToParcel(p: Parcel, flags: Int) = p.put(coordinates)
    override fun describeContents() = 0
    companion object CREATOR : Parcelable.Creator<SessionLocation> {
        override fun createFromParcel(p: Parcel) = SessionLocation(p)
        override fun newArray(size: Int) = arrayOfNulls<SessionLocation>(size)
    }
}
