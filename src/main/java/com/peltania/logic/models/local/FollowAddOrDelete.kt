/*
 * Parcelable follow request made of an id and an optional follow flag, with Gson names for JSON
 * mapping.
 */
package com.peltania.logic.models.local

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FollowAddOrDelete(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("follow")
    var follow: Boolean? = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        // The inner writeInt(1) runs while the outer argument is being evaluated. A non-null flag
        // therefore writes id, 1, value, and a null flag writes id, 0. For example, id 5 with
        // follow false writes 5, 1, 0.
        dest.writeInt(if (follow == null) 0 else { dest.writeInt(1); if (follow!!) 1 else 0 })
    }

    class Creator : Parcelable.Creator<FollowAddOrDelete> {
        override fun createFromParcel(parcel: Parcel): FollowAddOrDelete {
            return FollowAddOrDelete(
                id = parcel.readInt(),
                follow = if (parcel.readInt() == 0) null else { parcel.readInt() != 0 }
            )
        }

        override fun newArray(size: Int): Array<FollowAddOrDelete?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FollowAddOrDelete> = Creator()
    }

}
