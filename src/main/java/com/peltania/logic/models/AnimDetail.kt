/*
 * Groups an entry's id with its optional scores, coefficients and profile scores, filled from JSON
 * by Gson and sent through a Parcel. Each nested object writes its own fields inline after a
 * presence marker, so the nested classes' write and read methods must stay paired in order for
 * this one to decode.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AnimDetail(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("scores")
    var scores: AnimDetailScores? = null,
    @SerializedName("coefficients")
    var coefficients: AnimDetailCoefficients? = null,
    @SerializedName("profile_scores")
    var profileScores: ProfileScores? = null): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // Each nullable value is preceded by a 1/0 presence marker
        scores?.let {parcel.writeInt(1); it.writeToParcel(parcel, flags)} ?: parcel.writeInt(0)
        coefficients?.let {parcel.writeInt(1); it.writeToParcel(parcel, flags)} ?: parcel.writeInt(0)
        profileScores?.let {parcel.writeInt(1); it.writeToParcel(parcel, flags)} ?: parcel.writeInt(0)
    }

    /**
     * Zero reports that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AnimDetail> {
        override fun createFromParcel(parcel: Parcel): AnimDetail {
            // Consumes the id, then one marker per nested value in the same order as written; if
            // any read drifts, every later field is read from the wrong position.
            return AnimDetail(
                parcel.readInt(),
                if (parcel.readInt() == 0) null else AnimDetailScores.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else AnimDetailCoefficients.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ProfileScores.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<AnimDetail?> {
            return arrayOfNulls(size)
        }
    }

}
