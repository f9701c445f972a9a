/*
 * Holds optional profile choices that Gson reads from snake_case JSON keys, and lets them travel
 * through an Android Parcel. writeToParcel writes the eight fields in declaration order, and each
 * one starts with an int flag: 0 means null, and 1 is followed by the nested option's own parcel
 * data. Creator.createFromParcel reads them back in that same order. Any change to the field order
 * or the flag layout must therefore be made in both methods at once. The CREATOR companion field
 * is the entry point the framework uses to rebuild instances.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * UserAction
 * Include the user "favoriteFoot", "favoritePosition", "club",
 * "gender", "age category", etc..
 * That are extra available options for the user.
 */
data class UserAction(
    @SerializedName("fav_foot") var favFoot: UserOption? = null,
    @SerializedName("fav_position") var favPosition: UserOption? = null,
    @SerializedName("fav_club") var favClub: UserOption? = null,
    @SerializedName("gender") var gender: UserOption? = null,
    @SerializedName("profile_confidentiality") var profileConfidentiality: UserOption? = null,
    @SerializedName("country") var country: UserOption? = null,
    @SerializedName("age_category") var ageCategory: UserOption? = null,
    @SerializedName("pro_players_pool") var proPlayersPool: UserPoolOption? = null
) : Parcelable {
    /**
     * Example: if only gender and country are set, the output is 0, 0, 0, 1, gender data, 0, 1,
     * country data, 0, 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The safe call below is redundant after the null check, but it keeps the flag and the
        // payload written together.
        if (favFoot == null) dest.writeInt(0) else {
            dest.writeInt(1)
            favFoot?.writeToParcel(dest, flags)
        }

        if (favPosition == null) dest.writeInt(0) else {
            dest.writeInt(1)
            favPosition?.writeToParcel(dest, flags)
        }

        if (favClub == null) dest.writeInt(0) else {
            dest.writeInt(1)
            favClub?.writeToParcel(dest, flags)
        }

        if (gender == null) dest.writeInt(0) else {
            dest.writeInt(1)
            gender?.writeToParcel(dest, flags)
        }

        if (profileConfidentiality == null) dest.writeInt(0) else {
            dest.writeInt(1)
            profileConfidentiality?.writeToParcel(dest, flags)
        }

        if (country == null) dest.writeInt(0) else {
            dest.writeInt(1)
            country?.writeToParcel(dest, flags)
        }

        if (ageCategory == null) dest.writeInt(0) else {
            dest.writeInt(1)
            ageCategory?.writeToParcel(dest, flags)
        }

        // proPlayersPool is written by UserPoolOption, so the reader must use
        // UserPoolOption.CREATOR for this last slot.
        if (proPlayersPool == null) dest.writeInt(0) else {
            dest.writeInt(1)
            proPlayersPool?.writeToParcel(dest, flags)
        }
    }

    /**
     * Returns 0, so no special object kinds are flagged in this parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UserAction> {
        override fun createFromParcel(parcel: Parcel): UserAction {
            // Kotlin evaluates the arguments left to right, which matches the write order. Each
            // readInt uses up a flag before its nested read. If a nested writer and reader
            // disagree, every later field shifts.
            return UserAction(
                if (parcel.readInt() == 0) null else UserOption.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else UserOption.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else UserOption.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else UserOption.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else UserOption.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else UserOption.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else UserOption.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else UserPoolOption.CREATOR.createFromParcel(parcel))
        }

        /**
         * Gives an empty typed array of the requested size, which the framework fills.
         */
        override fun newArray(size: Int): Array<UserAction?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserAction> = Creator()
    }
}
