/*
 * Holds one user's profile record, which Gson fills from JSON using the keys named in each
 * SerializedName annotation. Android can also flatten the record into a Parcel and rebuild it, for
 * example to pass it between components. writeToParcel and the Parcel constructor must touch the
 * fields in the same order and with the same encoding, so any change to one must be made to the
 * other at the same position. Nested objects and list items are written and read through their own
 * writeToParcel and CREATOR. The CREATOR companion is the entry point the platform calls to
 * rebuild instances.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor; a key
 * missing from the JSON then keeps the default shown here, while an explicit JSON null still sets
 * a nullable property to null.
 */
data class ProfileDetails(
        @field:SerializedName("id")
        var id: Int = 0,
        @field:SerializedName("user")
        var user: Int = 0,
        @field:SerializedName("nickname")
        var nickname: String? = null,
        @field:SerializedName("fav_foot")
        var favFoot: String? = null,
        @field:SerializedName("fav_club")
        var favClub: String? = null,
        @field:SerializedName("fav_club_id")
        var favClubId: String? = null,
        @field:SerializedName("fav_position")
        var favPosition: String? = null,
        @field:SerializedName("first_name")
        var firstName: String? = null,
        @field:SerializedName("last_name")
        var lastName: String? = null,
        @field:SerializedName("gender")
        var gender: String? = null,
        @field:SerializedName("d_o_b")
        var dOB: String? = null,
        @field:SerializedName("profile_pic")
        var profilePic: String? = null,
        @field:SerializedName("season")
        var season: ProfileSeason? = null,
        @field:SerializedName("cumulative_data")
        var cumulativeData: ProfileCumulative? = null,
        @field:SerializedName("scores")
        var scores: ProfileScores? = null,
        @field:SerializedName("distance_per_month")
        var distancePerMonth: List<ProfileDistance>? = emptyList(),
        @field:SerializedName("competitor")
        var competitor: Competitor? = null,
        @field:SerializedName("height")
        var height: Double = 0.0,
        @field:SerializedName("weight")
        var weight: Double = 0.0,
        @field:SerializedName("strength")
        var strength: String? = null,
        @field:SerializedName("is_premium")
        var isPremium: Boolean? = false,
        @field:SerializedName("strength_img")
        var strengthImg: String? = null,
        @field:SerializedName("market_value")
        var marketValue: Int = 0,
        @field:SerializedName("division_logo")
        var divisionLogo: String? = null,
        @field:SerializedName("following_cnt")
        var followingCnt: Int = 0,
        @field:SerializedName("follower_cnt")
        var followerCnt: Int = 0,
        @field:SerializedName("is_followed")
        var isFollowed: Boolean? = false,
        @field:SerializedName("profile_confidentiality")
        var profileConfidentiality: String? = null,
        @field:SerializedName("show_market_value")
        var isShowMarketValue: Boolean? = false,
        @field:SerializedName("workload_per_month")
        var workloadPerMonth: List<ProfileWorkload>? = emptyList(),
        @field:SerializedName("email")
        var email: String? = null,
        @field:SerializedName("age_category")
        var ageCategory: String? = null,
        @field:SerializedName("country")
        var country: String? = null,

        @field:SerializedName("is_interview_tester")
        var isInterviewTester: Boolean? = false
) : Parcelable {

    // Reads values back in exactly the order writeToParcel wrote them; one read too many or too
    // few shifts every later value and corrupts the rest of the object. Each nullable object first
    // reads a flag, where 0 means null. Each list reads a flag, then a count, then that many
    // items, so a distancePerMonth of 3 entries is read as 1, 3, then three item records. Each
    // nullable Boolean reads a flag and then an int that maps 0 to false and anything else to
    // true.
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else ProfileSeason.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else ProfileCumulative.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else ProfileScores.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else ArrayList<ProfileDistance>().apply { repeat(parcel.readInt()) { add(ProfileDistance.CREATOR.createFromParcel(parcel))} },
            if (parcel.readInt() == 0) null else Competitor.CREATOR.createFromParcel(parcel),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else ArrayList<ProfileWorkload>().apply { repeat(parcel.readInt()) { add(ProfileWorkload.CREATOR.createFromParcel(parcel))} },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    // Nullable values are preceded by a 0/1 flag telling whether a value follows.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Non-null Int fields go in with no flag; writeString accepts null strings itself, so
        // String fields need no flag either.
        parcel.writeInt(id)
        parcel.writeInt(user)
        parcel.writeString(nickname)
        parcel.writeString(favFoot)
        parcel.writeString(favClub)
        parcel.writeString(favClubId)
        parcel.writeString(favPosition)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(gender)
        parcel.writeString(dOB)
        parcel.writeString(profilePic)
        // The flag is written before the object so that the reader knows whether to call the
        // nested CREATOR at all.
        if (season == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            season?.writeToParcel(parcel, flags)
        }
        if (cumulativeData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cumulativeData?.writeToParcel(parcel, flags)
        }
        if (scores == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            scores?.writeToParcel(parcel, flags)
        }
        if (distancePerMonth == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size must come before the items because the reader uses it as the repeat count;
            // an empty list writes 1 then 0 and reads back as an empty list rather than null.
            parcel.writeInt(distancePerMonth!!.size)
            for (i in distancePerMonth!!.indices)
                distancePerMonth!![i].writeToParcel(parcel, flags)
        }
        if (competitor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            competitor?.writeToParcel(parcel, flags)
        }
        // height and weight are non-null Doubles, so they are written bare; the reader pairs them
        // with two readDouble calls in the same place.
        parcel.writeDouble(height)
        parcel.writeDouble(weight)
        parcel.writeString(strength)
        // Takes two ints when the value is present: isPremium = false writes 1 then 0, and true
        // writes 1 then 1. Only a single 0 is written when it is null, so null, false and true all
        // survive the round trip as distinct values.
        if (isPremium == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isPremium!!) 1 else 0)
        }
        parcel.writeString(strengthImg)
        parcel.writeInt(marketValue)
        parcel.writeString(divisionLogo)
        parcel.writeInt(followingCnt)
        parcel.writeInt(followerCnt)
        if (isFollowed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isFollowed!!) 1 else 0)
        }
        parcel.writeString(profileConfidentiality)
        if (isShowMarketValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isShowMarketValue!!) 1 else 0)
        }
        // Mirrors the distancePerMonth encoding: a flag, then a count, then each workload item in
        // list order.
        if (workloadPerMonth == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(workloadPerMonth!!.size)
            for (i in workloadPerMonth!!.indices)
                workloadPerMonth!![i].writeToParcel(parcel, flags)
        }
        parcel.writeString(email)
        parcel.writeString(ageCategory)
        parcel.writeString(country)
        // This is the last value in the stream, so a new field must be appended after it here and
        // after the matching read in the constructor.
        if (isInterviewTester == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isInterviewTester!!) 1 else 0)
        }
    }

    // Returning 0 declares that the flattened data holds no special objects such as file
    // descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR makes Kotlin emit a static CREATOR field on the class, which is
    // the field Android looks up when unparcelling.
    companion object CREATOR : Parcelable.Creator<ProfileDetails> {
        override fun createFromParcel(parcel: Parcel): ProfileDetails {
            return ProfileDetails(parcel)
        }

        /**
         * Returns an array of the requested size whose slots are all null, which the platform
         * fills when it unparcels an array of profiles.
         */
        override fun newArray(size: Int): Array<ProfileDetails?> {
            return arrayOfNulls(size)
        }
    }
}
