package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Notification
 *
 * This class describes the server response model when a user requests notifications to the server.
 *
 *  @property id Identifier of the [Notification].
 *  @property title Title of the [Notification].
 *  @property message Message of the [Notification].
 *  @property created [Date] which the [Notification] took place.
 *  @property clickAction Action of the [Notification] when it is pressed.
 *  @property isRead Flag to showcase if the user has open the [Notification].
 *  @property icon Icon of the [Notification].
 *  @property clickActionId Identifier of the action of the [Notification] when it is pressed.
 *  @property extra [NotificationExtra]
 */
data class Notification(
    @SerializedName("id")
    var id: Int,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("message")
    var message: String? = null,

    @SerializedName("created")
    var created: Date? = null,

    @SerializedName("click_action")
    var clickAction: String? = null,

    @SerializedName("is_read")
    var isRead: Boolean?,

    @SerializedName("icon")
    var icon: String? = null,

    @SerializedName("click_action_id")
    var clickActionId: Int,

    @SerializedName("extra")
    var extra: NotificationExtra? = null

) : Parcelable {
    /**
     * This must mirror writeToParcel. Each nullable Parcelable or boxed value is read as a
     * presence flag followed by the value, and 0 means null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as Date?,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else NotificationExtra(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(message)
        // Date is stored through Java serialization, which handles a null created value without a
        // separate flag.
        parcel.writeSerializable(created)
        parcel.writeString(clickAction)

        if (isRead == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isRead!!) 1 else 0)
        }

        parcel.writeString(icon)
        parcel.writeInt(clickActionId)

        if (extra == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Writing extra straight into the same parcel matches the inline
            // NotificationExtra(parcel) read in the constructor.
            extra!!.writeToParcel(parcel, flags)
        }


    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Notification> {
        override fun createFromParcel(parcel: Parcel): Notification {
            return Notification(parcel)
        }

        override fun newArray(size: Int): Array<Notification?> {
            return arrayOfNulls(size)
        }
    }


}
