/*
 * Wraps one page of TrackerLock results with a count and next and previous page strings, as Gson
 * reads them, and makes the page Parcelable. The list is parcelled as a presence int, then its
 * size, then each TrackerLock through that class's own writeToParcel. This nested layout must stay
 * in step with TrackerLock.createFromParcel.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TrackerLockResponse(
    @SerializedName("count")
    var count: Int? = 0,

    @SerializedName("next")
    var next: String? = null,

    @SerializedName("previous")
    var previous: String? = null,

    @SerializedName("results")
    var results: List<TrackerLock>? = emptyList()
): Parcelable {
    companion object CREATOR : Parcelable.Creator<TrackerLockResponse> {
        override fun createFromParcel(parcel: Parcel): TrackerLockResponse = with(parcel) {
            // A results list of two locks is read as 1, 2, then two TrackerLock records. A leading
            // 0 yields null, not the empty list the constructor defaults to.
            TrackerLockResponse(if (readInt() == 0) null else readInt(),
                readString(),
                readString(),
                if (readInt() == 0) null else
                List<TrackerLock>(readInt()) {TrackerLock.createFromParcel(parcel)}
            )
        }

        override fun newArray(size: Int): Array<TrackerLockResponse?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (this.count == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(this.count!!)
        }
        parcel.writeString(next)
        parcel.writeString(previous)
        if (this.results == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(this.results!!.size)
            this.results!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }
}
