/*
 * Carries a single followee id, which Gson names "followee" though the property is called follow,
 * and parcels it as one int that createFromParcel reads straight back.
 */
package com.peltania.logic.models.post

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FollowCreate(
    @SerializedName("followee")
    var follow: Int = 0
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<FollowCreate> {

        override fun createFromParcel(parcel: Parcel): FollowCreate {
            return FollowCreate(
                follow = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<FollowCreate?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the only value in the parcel, so the default 0 round-trips unchanged.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(follow)
    }
}
