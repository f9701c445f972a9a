/*
 * Holds one raw-file entry that Gson fills from JSON through the SerializedName keys, and moves it
 * into and out of an Android Parcel. writeToParcel writes the fields in a fixed order, and the
 * CREATOR reads them back in that same order, so any added or reordered field must change in both
 * places. The nullable Boolean and the session list each start with a 0/1 presence marker.
 * Sessions follow as a count, then each RawFile's own parcel data.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class RawFileResponse @JvmOverloads constructor(
    @SerializedName("id")
    var id:Int = 0,

    @SerializedName("raw_file")
    var rawFile:String? = null,

    @SerializedName("activity_start_date")
    var activityStartDate:String? = null,

    @SerializedName("activity_stop_date")
    var activityStopDate:String? = null,

    @SerializedName("is_corrupted")
    var isCorrupted:Boolean? = null,

    @SerializedName("sessions")
    var sessions:List<RawFile>? = emptyList()
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(rawFile)
        dest.writeString(activityStartDate)
        dest.writeString(activityStopDate)
        // Nullable values are preceded by a presence marker
        val corrupted = isCorrupted
        // A null flag writes a single 0 and nothing more. True writes 1,1 and false writes 1,0;
        // the creator's two reads undo this.
        if (corrupted == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (corrupted) 1 else 0)
        }
        val sessionList = sessions
        if (sessionList == null) {
            dest.writeInt(0)
            // Returning here encodes a null list as a single 0. An empty list is different: it
            // writes 1, then a size of 0.
            return
        }
        dest.writeInt(1)
        dest.writeInt(sessionList.size)
        for (file in sessionList) {
            file.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RawFileResponse> = object : Parcelable.Creator<RawFileResponse> {
            override fun createFromParcel(parcel: Parcel): RawFileResponse {
                val id = parcel.readInt()
                val rawFile = parcel.readString()
                val activityStartDate = parcel.readString()
                val activityStopDate = parcel.readString()
                // The second readInt runs only when the marker is non-zero, which matches the one
                // or two ints written for this field.
                val isCorrupted = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                var sessions: ArrayList<RawFile>? = null
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    sessions = ArrayList(size)
                    for (i in 0 until size) {
                        // Each session is rebuilt straight from the shared parcel, so every read
                        // here must consume exactly what that RawFile's writeToParcel wrote.
                        sessions.add(parcelableCreator<RawFile>().createFromParcel(parcel))
                    }
                }
                return RawFileResponse(id, rawFile, activityStartDate, activityStopDate, isCorrupted, sessions)
            }

            override fun newArray(size: Int): Array<RawFileResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
