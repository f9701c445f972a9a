/*
 * Parcelable wrapper around one NavigationId; Gson maps the JSON key "level" to the property id.
 */
package com.peltania.logic.models.local

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class MenuSelect(
    @SerializedName("level")
    var id: NavigationId = NavigationId.NAVIGATION_1
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Delegates entirely to NavigationId's own parcel format.
        id.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<MenuSelect> {
        override fun createFromParcel(parcel: Parcel): MenuSelect {
            // parcelableCreator looks up NavigationId's CREATOR by reflection, so reading mirrors
            // the delegated write.
            return MenuSelect(parcelableCreator<NavigationId>().createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<MenuSelect?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MenuSelect> = Creator()
    }
}
