/*
 * Describes one user's lock on a tracker, decoded by Gson and passed between Android components as
 * a Parcelable. Each nullable number or flag goes into the parcel as a presence int (0 absent, 1
 * present), followed by the value only when present. Strings pass straight through writeString.
 * createFromParcel must read fields in exactly the order writeToParcel writes them.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TrackerLock(

    @SerializedName("user")
	var user: Int? = null,

    @SerializedName("nickname")
	var nickname: String? = null,

    @SerializedName("tracker_mac")
	var trackerMac: Long? = null,

    @SerializedName("tracker_name")
	var trackerName: String? = null,

    @SerializedName("total_seconds")
	var totalSeconds: Double? = null,

	@SerializedName("is_paused")
	var isPaused: Boolean? = false,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TrackerLock> {
        override fun createFromParcel(parcel: Parcel): TrackerLock = with(parcel) {
            // Kotlin evaluates these arguments left to right, so each presence int is read just
            // before its value. For example, user = 7 is parcelled as 1 then 7, while user = null
            // is only 0, after which the nickname string follows.
            TrackerLock(
                if (readInt() == 0) null else readInt(),
                readString(),
                if (readInt() == 0) null else readLong(),
                readString(),
                if (readInt() == 0) null else readDouble(),
                if (readInt() != 0) readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<TrackerLock?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (this.user == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(this.user!!)
        }
        parcel.writeString(nickname)
        if (this.trackerMac == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeLong(this.trackerMac!!)
        }
        parcel.writeString(trackerName)
	    if (totalSeconds == null) {
		    parcel.writeInt(0)
	    }
	    else {
		    parcel.writeInt(1)
		    parcel.writeDouble(this.totalSeconds!!)
	    }
	    if (isPaused == null) {
		    parcel.writeInt(0)
	    }
	    else {
		    parcel.writeInt(1)
		    // The flag goes as a second int, so isPaused = true becomes 1, 1 and false becomes 1,
		    // 0.
		    parcel.writeInt(if (isPaused!!) 1 else 0)
	    }
    }
}
