/*
 * Carries an old password and two new-password values, given snake_case JSON keys for Gson, and
 * flattens them into an Android Parcel.
 */
package com.peltania.logic.models.post

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PasswordChange (
  @SerializedName("old_password")
  var oldPassword: String? = null,
  @SerializedName("new_password1")
  var newPassword1: String? = null,
  @SerializedName("new_password2")
  var newPassword2: String? = null
) : Parcelable {

  override fun describeContents() = 0

  /**
   * Field order here must match the reads in CREATOR, because a Parcel stores values by position,
   * not by name.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(oldPassword)
    dest.writeString(newPassword1)
    dest.writeString(newPassword2)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<PasswordChange> {
      override fun createFromParcel(parcel: Parcel) =
        PasswordChange(parcel.readString(), parcel.readString(), parcel.readString())

      override fun newArray(size: Int) = arrayOfNulls<PasswordChange>(size)
    }
  }
}
