/*
 * An objective: an attribute and state with threshold and current value as floats, plus a stop
 * date. It is parsed by Gson and parcelled by hand.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

data class Objective(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("attribute") var attribute: String? = null,
    @SerializedName("state") var state: String? = null,
    @SerializedName("threshold") var threshold: Float = 0f,
    @SerializedName("value") var value: Float = 0f,
    @SerializedName("stop_date") var stopDate: Date? = null
) : Parcelable {
    /**
     * Six reads in writeToParcel's order. The floats come back as Float, and the Date comes back
     * as a Serializable.
     */
    constructor(p: Parcel) : this(p.take(), p.take(), p.take(), p.take(), p.take(), p.take())
    override fun writeToParcel(p: Parcel, flags: Int) = p.put(id, attribute, state, threshold, value, stopDate)
    override fun describeContents() = 0
    /**
     * The static CREATOR field Android uses to unparcel an Objective.
     */
    companion object CREATOR : Parcelable.Creator<Objective> {
        override fun createFromParcel(p: Parcel) = Objective(p)
        override fun newArray(size: Int) = arrayOfNulls<Objective>(size)
    }
}
