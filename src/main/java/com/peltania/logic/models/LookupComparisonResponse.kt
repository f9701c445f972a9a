/*
 * Holds one page of comparison results: a total count, next and previous page strings, and a list
 * of LookupComparison items. The parcel holds count, next and previous, then a presence flag. When
 * the flag is 1, the item count and each item's inline fields follow. The Parcel constructor reads
 * these back in the same order through LookupComparison.CREATOR.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LookupComparisonResponse(
        @SerializedName("count")
        var count: Int = 0,
        @SerializedName("next")
        var next: String? = null,
        @SerializedName("previous")
        var previous: String? = null,
        @SerializedName("results")
        var results: List<LookupComparison>? = emptyList()
    ) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            // presence flag, then item count, then the items written without per-item flags
            if(parcel.readInt()==0) null else arrayListOf<LookupComparison>().apply { repeat(parcel.readInt()) { add(LookupComparison.CREATOR.createFromParcel(parcel)) } }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(count)
        parcel.writeString(next)
        parcel.writeString(previous)
        // A null list writes only the 0 flag and reads back as null. An empty list writes 1, then
        // size 0, and reads back as an empty ArrayList.
        if(results==null){
            parcel.writeInt(0)
        }
        else{
            parcel.writeInt(1)
            // The size comes before the items so the reader knows how many createFromParcel calls
            // to make; for example, three results write 1, 3, then three records.
            parcel.writeInt(results?.size!!)
            for(res in results!!){
                res.writeToParcel(parcel,flags)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable looks for this CREATOR when it rebuilds responses.
     */
    companion object CREATOR : Parcelable.Creator<LookupComparisonResponse> {
        override fun createFromParcel(parcel: Parcel): LookupComparisonResponse {
            return LookupComparisonResponse(parcel)
        }

        override fun newArray(size: Int): Array<LookupComparisonResponse?> {
            return arrayOfNulls(size)
        }
    }

}
