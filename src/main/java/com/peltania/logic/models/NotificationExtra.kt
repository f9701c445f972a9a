package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * NotificationExtra
 *
 * This class describes the server response model when a user requests notifications to the server.
 *
 *  @property extraSession [Session] info carried inside the [Notification].
 *  @property extraPool [Pool] info carried inside the [Notification].
 *  @property extraUser [Profile] info carried inside the [Notification].
 *  @property extraSummary [Report] info carried inside the [Notification].
 */
data class NotificationExtra(

    @SerializedName("extra_session")
    var extraSession: Session? = null,

    @SerializedName("extra_pool")
    var extraPool: Pool? = null,

    @SerializedName("extra_user")
    var extraUser: Profile? = null,

    @SerializedName("extra_summary")
    var extraSummary: Report? = null
): Parcelable {
    /**
     * Each of the four values is read as a flag followed by the object, in the order session,
     * pool, user, summary, which matches writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Session(parcel),
        if (parcel.readInt() == 0) null else Pool.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Profile(parcel),
        if (parcel.readInt() == 0) null else Report.CREATOR.createFromParcel(parcel)
    ) {
    }

    /**
     * Every nested object writes its own fields straight into this parcel, so swapping two of
     * these blocks would break what the constructor reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // Writing 0 marks a missing session so the reader skips straight to the next flag. Writing
        // 1 means the session's fields follow.
        if (extraSession == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            extraSession!!.writeToParcel(parcel, flags)
        }

        if (extraPool == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            extraPool!!.writeToParcel(parcel, flags)
        }

        if (extraUser == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            extraUser!!.writeToParcel(parcel, flags)
        }

        if (extraSummary == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            extraSummary!!.writeToParcel(parcel, flags)
        }


    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the companion by the name CREATOR, so that name has to stay.
     */
    companion object CREATOR : Parcelable.Creator<NotificationExtra> {
        override fun createFromParcel(parcel: Parcel): NotificationExtra {
            return NotificationExtra(parcel)
        }

        override fun newArray(size: Int): Array<NotificationExtra?> {
            return arrayOfNulls(size)
        }
    }


}
