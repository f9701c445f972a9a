/*
 * Carries start and stop date strings, a tracker id and an optional SessionLocation, serialized by
 * Gson and written to an Android Parcel with an int presence marker before each nullable
 * non-string field.
 */
package com.peltania.logic.models.post

import android.os.Parcel
import android.os.Parcelable

import com.peltania.logic.models.SessionLocation
import com.google.gson.annotations.SerializedName

data class SessionCreate (
  @SerializedName("start_date")
  var startDate: String? = null,
  @SerializedName("stop_date")
  var stopDate: String? = null,
  @SerializedName("tracker")
  var tracker: Long? = null,
  @SerializedName("location")
  var sessionLocation: SessionLocation? = null
) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(startDate)
    dest.writeString(stopDate)
    // Marker 0 means null with nothing after it; otherwise 1 comes first and then the long, so
    // tracker 42 writes 1, then 42.
    if (tracker == null) dest.writeInt(0)
    else {
      dest.writeInt(1)
      dest.writeLong(tracker!!)
    }
    if (sessionLocation == null) dest.writeInt(0)
    else {
      dest.writeInt(1)
      sessionLocation!!.writeToParcel(dest, flags)
    }
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<SessionCreate> {
      // Arguments are evaluated left to right, so the marker reads run in write order, and
      // SessionLocation.CREATOR reads the location's fields from this same Parcel.
      override fun createFromParcel(parcel: Parcel) =
        SessionCreate(parcel.readString(), parcel.readString(), if (parcel.readInt() == 0) null else parcel.readLong(),
          if (parcel.readInt() == 0) null else SessionLocation.CREATOR.createFromParcel(parcel))

      override fun newArray(size: Int) = arrayOfNulls<SessionCreate>(size)
    }
  }
}
