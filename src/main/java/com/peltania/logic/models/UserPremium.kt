/*
 * Describes a user's premium subscription, filled from JSON by Gson, and copies it into and out of
 * an Android Parcel. The flag and the price are nullable primitives, so each is written with a
 * leading presence int. Strings and the three dates are written directly, and the Parcel
 * constructor must read everything back in exactly the order writeToParcel writes it.
 */
package com.peltania.logic.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.Date

data class UserPremium (
    @SerializedName("is_premium")
    var isPremium: Boolean? = false,

    @SerializedName("subscription_plan")
    var subscriptionPlan: String?,

    @SerializedName("subscription_price")
    var subscriptionPrice:Double?,

    @SerializedName("subscription_currency")
    var subscriptionCurrency:String?,

    @SerializedName("premium_subscription_until")
    var premiumSubscriptionUntil:Date?,

    @SerializedName("premium_unsubscription_date")
    var premiumUnsubscriptionDate:Date?,

    @SerializedName("premium_subscription_date")
    var premiumSubscriptionDate:Date?
) : Parcelable {
    /**
     * Reads the fields in write order. The premium flag and the price are read only when their
     * marker int is non-zero, and the dates are read with readSerializable and cast back to Date?.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        parcel.readString(),
        parcel.readSerializable() as Date?,
        parcel.readSerializable() as Date?,
        parcel.readSerializable() as Date?
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The premium flag has three states: a null flag writes only 0, and a set flag writes 1
        // and then 1 or 0 for its value.
        if (isPremium == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (isPremium!!) 1 else 0)
        }

        parcel.writeString(subscriptionPlan)
        // A price of 4.99 writes 1 and then the double 4.99, while a null price writes only 0,
        // which the constructor reads back as null.
        if (subscriptionPrice == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeDouble(subscriptionPrice!!)
        }
        parcel.writeString(subscriptionCurrency)
        // Each date is written with Java serialization, in the same order the constructor reads
        // them: until, unsubscription, subscription.
        parcel.writeSerializable(premiumSubscriptionUntil)
        parcel.writeSerializable(premiumUnsubscriptionDate)
        parcel.writeSerializable(premiumSubscriptionDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserPremium> {
        override fun createFromParcel(parcel: Parcel): UserPremium {
            return UserPremium(parcel)
        }

        override fun newArray(size: Int): Array<UserPremium?> {
            return arrayOfNulls(size)
        }
    }
}
