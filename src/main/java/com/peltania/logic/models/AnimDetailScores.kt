/*
 * Holds six nullable AnimScore categories plus an optional AnimCompetitor, filled from JSON by
 * Gson through the SerializedName keys, and lets the whole set travel through an Android Parcel.
 * writeToParcel and CREATOR.createFromParcel share one layout: for each field in declaration
 * order, an int presence flag, then that nested object's own parcel data only when the flag is 1.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AnimDetailScores(
    @SerializedName("physicality")
    var physicality: AnimScore? = null,
    @SerializedName("dribbling")
    var dribbling: AnimScore? = null,
    @SerializedName("passing")
    var passing: AnimScore? = null,
    @SerializedName("shooting")
    var shooting: AnimScore? = null,
    @SerializedName("pace")
    var pace: AnimScore? = null,
    @SerializedName("defending")
    var defending: AnimScore? = null,
    @SerializedName("competitor")
    var competitor: AnimCompetitor? = null

) : Parcelable {
    /**
     * Each nested object writes itself inline through its own writeToParcel rather than
     * writeParcelable, so no class name is stored and the reader must know each field's type. For
     * example, with only pace set the parcel holds 0, 0, 0, 0, 1, pace's data, 0, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (physicality == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            physicality?.writeToParcel(parcel, flags)
        }
        if (dribbling == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            dribbling?.writeToParcel(parcel, flags)
        }
        if (passing == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            passing?.writeToParcel(parcel, flags)
        }
        if (shooting == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            shooting?.writeToParcel(parcel, flags)
        }
        if (pace == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            pace?.writeToParcel(parcel, flags)
        }
        if (defending == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            defending?.writeToParcel(parcel, flags)
        }
        if (competitor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            competitor?.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returning 0 declares that the parcel content holds no file descriptors needing special
     * handling.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AnimDetailScores> {
            // Kotlin evaluates constructor arguments left to right, so each flag and nested read
            // happens in the order writeToParcel wrote them. Reordering the properties or these
            // arguments would misalign every later field. A 0 flag yields null without consuming
            // any nested data.
            override fun createFromParcel(parcel: Parcel): AnimDetailScores {
                return AnimDetailScores(
                    if (parcel.readInt() == 0) null else AnimScore.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else AnimScore.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else AnimScore.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else AnimScore.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else AnimScore.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else AnimScore.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else AnimCompetitor.CREATOR.createFromParcel(parcel)
                )
            }

            // Parcel uses this when unmarshalling arrays of this type, and every slot starts as
            // null.
            override fun newArray(size: Int): Array<AnimDetailScores?> {
                return arrayOfNulls(size)
            }
        }
    }
}
