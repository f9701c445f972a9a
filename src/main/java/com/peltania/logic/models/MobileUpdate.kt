/*
 * Describes a device update: a tracker list, version and os strings, an optional registration id,
 * and a location made of a type string and a coordinate list. Gson maps it to and from JSON
 * through the SerializedName keys. The parcel form nests each Tracker and the LocationItem by
 * calling their writeToParcel and CREATOR directly, so both sides must keep the same field order.
 * LocationItem starts with two null coordinate slots and writes each slot with its own presence
 * flag.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MobileUpdate (
        @SerializedName("trackers")
        var trackers :List<Tracker>,
        @SerializedName("version")
        var version :String,
        @SerializedName("os")
        var os :String,
        @SerializedName("registration_id")
        var registrationId :String?,
        @SerializedName("location")
        var location: LocationItem
        ): Parcelable {
    /**
     * Reads the tracker count, then that many Tracker records, then version, os, registrationId
     * and the location, matching writeToParcel; the !! on version and os makes the read throw if a
     * null string comes back.
     */
    constructor(parcel: Parcel) : this(
        arrayListOf<Tracker>().apply { repeat(parcel.readInt()) { add(Tracker.CREATOR.createFromParcel(parcel)) } },
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
           LocationItem.CREATOR.createFromParcel(parcel)
        ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so the reader's repeat loop knows how many Tracker records follow;
        // each tracker is written with no null flag.
        parcel.writeInt(trackers.size)
        trackers.forEach {
            it.writeToParcel(parcel,flags)
        }
        parcel.writeString(version)
        parcel.writeString(os)
        parcel.writeString(registrationId)
        // The location is written last, and the constructor reads it last through
        // LocationItem.CREATOR.
        location.writeToParcel(parcel,flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MobileUpdate> {
        override fun createFromParcel(parcel: Parcel): MobileUpdate {
            return MobileUpdate(parcel)
        }

        override fun newArray(size: Int): Array<MobileUpdate?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The default coordinates list has two null slots, so setCoordinates can assign indexes 0 and
     * 1 without growing it.
     */
    data class LocationItem (
        @SerializedName("type")
        var type :String? = null,
        @SerializedName("coordinates")
        var coordinates :MutableList<Double?> = mutableListOf(null,null)) : Parcelable {
        /**
         * Reads the stored size, then for each slot a 0/1 flag, plus a double only when the flag
         * is 1; for example, [12.5, null] is read as size 2, flag 1, 12.5, flag 0.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readInt().let { size ->
                    ArrayList<Double?>(size).apply {
                        repeat(size){
                            add(if(parcel.readInt()==0) null else parcel.readDouble())
                        }
                    }
                }) {
        }

        /**
         * Puts lon at index 0 and lat at index 1; the list needs at least two slots, otherwise the
         * assignment throws IndexOutOfBoundsException.
         */
        fun setCoordinates(lon : Double?,lat :Double?){
            coordinates[0]=lon
            coordinates[1]=lat
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type)
            // Writes the real list size, so lists longer or shorter than two round-trip unchanged.
            parcel.writeInt(coordinates.size)
            coordinates.forEach {
                // The per-slot flag lets null coordinates survive the round trip, because
                // writeDouble cannot take null.
                if (it == null){
                    parcel.writeInt(0)
                }else{
                    parcel.writeInt(1)
                    parcel.writeDouble(it)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<LocationItem> {
            override fun createFromParcel(parcel: Parcel): LocationItem {
                return LocationItem(parcel)
            }

            override fun newArray(size: Int): Array<LocationItem?> {
                return arrayOfNulls(size)
            }
        }

    }


}
