/*
 * Holds one page of pools (a total count, next and previous page strings and the result list) and
 * moves it through a Parcel. Each Pool in results is written and read by Pool's own parcel code,
 * so every pool's division, competitors and scores travel nested inside this one record.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PoolResponse(
    @SerializedName("count") var count : Int,
    @SerializedName("next") var next : String? = null,
    @SerializedName("previous") var previous : String? = null,
    @SerializedName("results") var results : List<Pool>? = emptyList(),
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(count)
        parcel.writeString(next)
        parcel.writeString(previous)
        // A leading 0/1 marks whether the list is present
        val results = this.results
        if (results == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(results.size)
        for (pool in results) {
            pool.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PoolResponse> {
        override fun createFromParcel(parcel: Parcel): PoolResponse {
            val count = parcel.readInt()
            val next = parcel.readString()
            val previous = parcel.readString()
            val results: List<Pool>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // The list is rebuilt as a new ArrayList sized from the stored size; for a written
                // size of 3, exactly three Pool records are read back in order, and count is not
                // compared with it.
                val list = ArrayList<Pool>(size)
                for (i in 0 until size) {
                    list.add(Pool.CREATOR.createFromParcel(parcel))
                }
                list
            }
            return PoolResponse(count, next, previous, results)
        }

        override fun newArray(size: Int): Array<PoolResponse?> {
            return arrayOfNulls(size)
        }
    }
}
