/*
 * Holds an id and a nullable list of Movement entries, filled by Gson from the JSON keys named in
 * the annotations, and lets the object be written to and read from an Android Parcel.
 * writeToParcel writes the id, a presence flag, the list size and then each item, and the
 * secondary constructor reads them back in that same order. Parcel readers call CREATOR to rebuild
 * instances.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ExploreActivity(

    @SerializedName("id")
    var id : Int = 0,

    @SerializedName("activity_5min")
    var activity5min: List<Movement>? = emptyList()

) : Parcelable {

    // The list is stored as a presence flag, then its size and items
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { Movement.CREATOR.createFromParcel(parcel) }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel?.writeInt(id)
        val list = activity5min
        // A null list writes only the flag 0 and returns, so it is read back as null rather than
        // as an empty list; any field added later must be written before this return.
        if (list == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(list.size)
        for (movement in list) {
            movement.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExploreActivity> {
        override fun createFromParcel(parcel: Parcel): ExploreActivity {
            return ExploreActivity(parcel)
        }

        override fun newArray(size: Int): Array<ExploreActivity?> {
            return arrayOfNulls(size)
        }
    }

}
