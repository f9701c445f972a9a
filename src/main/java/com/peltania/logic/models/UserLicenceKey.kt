/*
 * Holds one licence key record filled by Gson and flattens it into a Parcel as a fixed sequence of
 * strings and ints with no presence flags. writeString and readString carry null values
 * themselves, so null key, activated or keyType come back as null. The int fields default to 0.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * UserLicenceKey
 * Include the user licence key with some extra information.
 */
data class UserLicenceKey(
    @SerializedName("key") var key: String? = null,
    @SerializedName("id") var id: Int = 0,
    @SerializedName("activated") var activated: String? = null,
    @SerializedName("keyType") var keyType: String? = null,
    @SerializedName("user") var user: Int = 0,
    @SerializedName("test") var test: Int = 0,
) : Parcelable {
    /**
     * The order is key, id, activated, keyType, user, test. It must match the positional reads in
     * createFromParcel exactly.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeInt(id)
        dest.writeString(activated)
        dest.writeString(keyType)
        dest.writeInt(user)
        dest.writeInt(test)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UserLicenceKey> {
        override fun createFromParcel(parcel: Parcel): UserLicenceKey {
            // The arguments are positional, so swapping a readString with a readInt here would
            // misread every value that follows.
            return UserLicenceKey(
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<UserLicenceKey?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserLicenceKey> = Creator()
    }
}
