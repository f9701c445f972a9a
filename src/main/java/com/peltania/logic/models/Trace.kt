/*
 * Holds one tracker event, a date string and a transition label, which Gson fills from the
 * happening_date and tracker_transition JSON keys. It is Parcelable, so it can travel between
 * Android components. Its parcel is the two strings, written by writeToParcel and read back in the
 * same order by createFromParcel.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Trace(

    @SerializedName("happening_date")
	var happeningDate: String? = null,

    @SerializedName("tracker_transition")
	var trackerTransition: String? = null,

    ): Parcelable {
    companion object CREATOR : Parcelable.Creator<Trace> {
        override fun createFromParcel(parcel: Parcel): Trace = with(parcel) {
            Trace(
                readString(), // happeningDate
                readString() // trackerTransition
            )
        }

        override fun newArray(size: Int): Array<Trace?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Turns a numeric transition code into its label. Codes 0 to 17 each map to one name, so 3
     * gives OFF_TO_PLUGGED. Any other value, such as 18 or -1, stores an empty string rather than
     * null.
     */
    fun setTrackerTransition(trackerTransitionType : Int){
        trackerTransition = when (trackerTransitionType) {
            0 -> "TO_ERROR"
            1 -> "OFF_TO_LOG"
            2 -> "LOG_TO_OFF"
            3 -> "OFF_TO_PLUGGED"
            4 -> "PLUGGED_TO_OFF"
            5 -> "SYNC_TO_PLUGGED"
            6 -> "PLUGGED_TO_SYNC"
            7 -> "PLUGGED_TO_LOG"
            8 -> "PLUGGED_TO_PLUG"
            9 -> "LOG_TO_USB_LOG"
            10 -> "USB_LOG_TO_LOG"
            11 -> "OFF_TO_OFF"
            12 -> "BOOT"
            13 -> "ADV_TO_PAIRED"
            14 -> "PAIRED_TO_ADV"
            15 -> "START_DUMP"
            16 -> "STOP_DUMP"
            17 -> "SYNC_UNPLUGGED"
            else -> ""
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(happeningDate)
        parcel.writeString(trackerTransition)
    }
}
