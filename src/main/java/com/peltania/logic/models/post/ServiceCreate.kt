/*
 * Carries name, code, state and scope strings, serialized by Gson under the same keys and written
 * to an Android Parcel in declaration order.
 */
package com.peltania.logic.models.post

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ServiceCreate (
  @SerializedName("name")
  var name: String? = null,
  @SerializedName("code")
  var code: String? = null,
  @SerializedName("state")
  var state: String? = null,
  @SerializedName("scope")
  var scope: String? = null
) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(name)
    dest.writeString(code)
    dest.writeString(state)
    dest.writeString(scope)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<ServiceCreate> {
      // The four reads fill constructor arguments left to right, so they must follow the write
      // order of name, code, state, scope; reordering either side swaps values silently.
      override fun createFromParcel(parcel: Parcel) =
        ServiceCreate(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())

      override fun newArray(size: Int) = arrayOfNulls<ServiceCreate>(size)
    }
  }
}
