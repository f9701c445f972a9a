/*
 * Wraps an optional TrackerLock, mapped from the JSON key trackerLock, so it can travel in a
 * Parcel. writeToParcel and CREATOR agree on an int prefix before the lock, which lets a null lock
 * round-trip as null.
 */
package com.peltania.logic.models.local

import android.os.Parcel
import android.os.Parcelable
import com.peltania.logic.models.TrackerLock
import com.google.gson.annotations.SerializedName

data class SessionLockCreate(
        @SerializedName("trackerLock")
        var trackerLock: TrackerLock? = null
) :Parcelable{
        // A leading 0/1 flag marks whether a lock follows
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Copying the var into a local allows the null check to smart-cast it, because a
                // mutable property could change between the check and its use.
                val lock = trackerLock
                if (lock == null) {
                        parcel.writeInt(0)
                        return
                }
                parcel.writeInt(1)
                lock.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<SessionLockCreate> {
                override fun createFromParcel(parcel: Parcel): SessionLockCreate {
                        // Any nonzero prefix, not only 1, is read as meaning a lock follows.
                        return SessionLockCreate(
                            if (parcel.readInt() == 0) null else TrackerLock.CREATOR.createFromParcel(parcel)
                        )
                }

                override fun newArray(size: Int): Array<SessionLockCreate?> {
                        return arrayOfNulls(size)
                }
        }
}
