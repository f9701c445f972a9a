/*
 * Describes one attribution record that ties an id, an optional player, a name, a game and
 * optional tracker details together. It is filled from JSON by Gson and passed between components
 * as a Parcelable. writeToParcel and CREATOR.createFromParcel must agree field by field on the
 * order of values and on where the presence flags appear.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Attribution(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("player")
    var player: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("game")
    var game: Int = 0,
    @SerializedName("cantona_id")
    var cantonaId: Int? = null,
    @SerializedName("tracker_mac")
    var trackerMac: Long? = null,
    @SerializedName("tracker_commercial_name")
    var trackerCommercialName: String? = null
) : Parcelable {
    /**
     * Nullable Int and Long fields get a leading 0/1 flag because Parcel has no null form for
     * primitives. For example, player = 7 writes 1 then 7, while player = null writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        if (player == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(player!!)
        }
        // writeString stores a null itself, so neither string field needs a flag.
        parcel.writeString(name)
        parcel.writeInt(game)
        if (cantonaId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cantonaId!!)
        }
        if (trackerMac == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(trackerMac!!)
        }
        parcel.writeString(trackerCommercialName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Attribution> {
        /**
         * Reads follow writeToParcel exactly: id, the player flag and value, name, game, the
         * cantonaId flag and value, the trackerMac flag and value, then trackerCommercialName.
         */
        override fun createFromParcel(parcel: Parcel): Attribution {
            return Attribution(
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Attribution?> {
            return arrayOfNulls(size)
        }
    }
}
