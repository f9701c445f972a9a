/*
 * Carries a single name string, serialized by Gson as "name" and written to or read from an
 * Android Parcel as one nullable string.
 */
package com.peltania.logic.models.post

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TrackerNamePost (
  @SerializedName("name")
  var name: String? = null
) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(name)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<TrackerNamePost> {
      override fun createFromParcel(parcel: Parcel) =
        TrackerNamePost(parcel.readString())

      // Returns an array of the given size filled with nulls, as Parcelable.Creator requires for
      // arrays.
      override fun newArray(size: Int) = arrayOfNulls<TrackerNamePost>(size)
    }
  }
}
