package com.peltania.logic.models

import com.google.gson.annotations.SerializedName

// The signed-in user, as the user endpoints return and accept it.
data class FootbarUser(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("email") var email: String? = null,
    @SerializedName("provider") var provider: String? = null,
    @SerializedName("nickname") var nickname: String? = null,
    @SerializedName("first_name") var firstName: String? = null,
    @SerializedName("last_name") var lastName: String? = null,
    @SerializedName("d_o_b") var dob: String? = null,
    @SerializedName("gender") var gender: String? = null,
    @SerializedName("height") var height: Double = 0.0,
    @SerializedName("weight") var weight: Double = 0.0,
    @SerializedName("fav_foot") var favFoot: String? = null,
    @SerializedName("fav_position") var favPosition: String? = null,
    @SerializedName("fav_club") var favClub: String? = null,
    @SerializedName("fav_club_id") var favClubId: String? = null,
    @SerializedName("age_category") var ageCategory: String? = null,
    @SerializedName("country") var country: String? = null,
    @SerializedName("profile_pic") var profilePicUrl: String? = null,
    @SerializedName("profile_confidentiality") var profileConfidentiality: String? = null,
    @SerializedName("is_premium") var isPremium: Boolean? = false,
    @SerializedName("is_premium_tester") var isPremiumTester: Boolean? = false,
    @SerializedName("has_multi_dump_access") var hasMultiDumpAccess: Boolean? = false,
    @SerializedName("sessions_pending_for_creation") var sessionsPendingForCreation: Int = 0,
    @SerializedName("sessions_pending_for_update") var sessionsPendingForUpdate: Int = 0
)
