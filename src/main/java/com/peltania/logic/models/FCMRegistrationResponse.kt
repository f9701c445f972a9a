/*
 * Carries a device's registration record parsed from JSON and makes it Parcelable. The three
 * strings are written in order and read back in that order. The nullable active flag then follows
 * as one or two ints.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FCMRegistrationResponse (

    @SerializedName("registration_id")
    var registrationId: String? = null,
    @SerializedName("device_id")
    var deviceId: String? = null,
    @SerializedName("cloud_message_type")
    var cloudMessageType: String? = null,
    @SerializedName("active")
    var active: Boolean? = false

) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(registrationId)
        dest.writeString(deviceId)
        dest.writeString(cloudMessageType)
        // Writing a Boolean? needs a presence int first. True writes 1, 1, false writes 1, 0, and
        // null writes only 0.
        if (active == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (active!!) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<FCMRegistrationResponse> {
        override fun createFromParcel(parcel: Parcel): FCMRegistrationResponse {
            val itregistrationId = parcel.readString()
            val itdeviceId = parcel.readString()
            val itcloudMessageType = parcel.readString()
            // The second int is read only when the presence flag is nonzero. This matches
            // writeToParcel, which writes a single int for null. Reading it regardless would
            // consume data that belongs to whatever follows in the parcel.
            val itactive = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            }
            return FCMRegistrationResponse(itregistrationId, itdeviceId, itcloudMessageType, itactive)
        }

        override fun newArray(size: Int): Array<FCMRegistrationResponse?> {
            return arrayOfNulls(size)
        }
    }

}
