/*
 * Carries one email value, serialized by Gson as "email" and passed through an Android Parcel as a
 * single nullable string.
 */
package com.peltania.logic.models.post

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PasswordReset (
  @SerializedName("email")
  var email: String? = null
) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(email)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<PasswordReset> {
      // A null email comes back as null, since writeString and readString both accept it.
      override fun createFromParcel(parcel: Parcel) =
        PasswordReset(parcel.readString())

      override fun newArray(size: Int) = arrayOfNulls<PasswordReset>(size)
    }
  }
}
