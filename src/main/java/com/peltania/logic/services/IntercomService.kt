/*
 * Links the app's user to the Intercom messenger. initialize sets up the client with in-app
 * messages hidden. logInUser builds custom attributes from a FootbarUser, then either updates the
 * current session or registers the user by id. logOutUser, launch and updateUser each act only
 * while Intercom reports a logged-in user. There is no local flag: every login check reads the
 * Intercom client directly, so isUserLogged reflects the SDK at the moment of the call.
 */
package com.peltania.logic.services

import com.blankj.utilcode.util.ConvertUtils
import com.peltania.AppApplication
import com.peltania.logic.models.FootbarUser
import com.peltania.utils.BooleanUtils

import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomError
import io.intercom.android.sdk.IntercomStatusCallback
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration

import java.util.Locale

object IntercomService {

    /**
     * Keys under which the custom user attributes are stored in Intercom.
     */
    const val ATTRIBUTE_PREMIUM = "is_premium"
    const val ATTRIBUTE_BIRTHDAY = "date_of_birth"
    const val ATTRIBUTE_NATIONALITY = "nationality"
    const val ATTRIBUTE_CATEGORY = "category"
    const val ATTRIBUTE_POSITION = "position"
    const val ATTRIBUTE_CLUB = "favorite_club"
    const val ATTRIBUTE_DIVISION = "actual_division"
    const val ATTRIBUTE_RANK = "actual_rank"
    const val ATTRIBUTE_SCORE = "general_score"
    const val ATTRIBUTE_FOLLOWING = "following_count"
    const val ATTRIBUTE_FOLLOWER = "follower_count"

    fun initialize(application: AppApplication) {
        Intercom.initialize(
            application, "YOUR_INTERCOM_API_KEY", "YOUR_INTERCOM_APP_ID"
        )
        // Hides in-app messages from the start; launch sets launcher visibility separately.
        Intercom.client().setInAppMessageVisibility(Intercom.Visibility.GONE)
    }

    fun logInUser(user: FootbarUser?, callback: IntercomCallback) {
        // With a null user nothing happens and the callback is never called, so a caller waiting
        // on it must allow for that case.
        user?.let {
            val userAttributes = UserAttributes.Builder()
                .withName(it.firstName)
                .withLanguageOverride(Locale.getDefault().displayLanguage)

                .withCustomAttribute(
                    ATTRIBUTE_PREMIUM,
                    BooleanUtils.read(it.isPremium) || BooleanUtils.read(it.isPremiumTester)
                )
                .withCustomAttribute(ATTRIBUTE_BIRTHDAY, it.dob)
                .withCustomAttribute(ATTRIBUTE_NATIONALITY, it.country)
                .withCustomAttribute(ATTRIBUTE_POSITION, it.favPosition)
                .withCustomAttribute(ATTRIBUTE_CATEGORY, it.ageCategory)
                .withCustomAttribute(ATTRIBUTE_CLUB, it.favClub)
                .build()

            // An existing session is updated in place, and the callback fires at once, before the
            // update request finishes; the update's own result is not reported.
            if (Intercom.client()
                    .isUserLoggedIn
            ) { // If user is currently logged lets update the info
                updateUser(userAttributes)
                callback.onSuccess()
            } else { // Otherwise lets logIn again
                // A new session is keyed by the user id as a string and carries the same
                // attributes. The callback then follows Intercom's login result.
                val userRegistration = Registration.create().withUserId(it.id.toString())
                userRegistration.withUserAttributes(userAttributes)

                Intercom.client()
                    .loginIdentifiedUser(userRegistration, object : IntercomStatusCallback {
                        override fun onSuccess() {
                            callback.onSuccess()
                        }

                        override fun onFailure(intercomError: IntercomError) {
                            callback.onFailure(intercomError)
                        }
                    })
            }
        }
    }

    fun logOutUser() {
        if (Intercom.client().isUserLoggedIn) {
            Intercom.client().logout()
        }
    }

    fun launch(visibility: Intercom.Visibility, dpPadding: Int) {
        if (Intercom.client().isUserLoggedIn) {
            // Converts the dp value to pixels for the current screen density; for example, 16 dp
            // is 48 px at density 3. Without a logged-in user neither padding nor visibility
            // changes.
            val pxPadding = ConvertUtils.dp2px(dpPadding.toFloat())
            Intercom.client().setBottomPadding(pxPadding)
            Intercom.client().setLauncherVisibility(visibility)
        }
    }

    fun updateUser(userAttributes: UserAttributes?) {
        // The call is dropped silently when there is no session or the attributes are null. The
        // request's success or failure is also ignored.
        if (Intercom.client().isUserLoggedIn && userAttributes != null) {
            Intercom.client().updateUser(userAttributes, object : IntercomStatusCallback {
                override fun onSuccess() {
                }

                override fun onFailure(intercomError: IntercomError) {
                }
            })
        }
    }

    fun isUserLogged(): Boolean {
        return Intercom.client().isUserLoggedIn
    }

    /**
     * Interfaces
     */

    interface IntercomCallback {
        /**
         * Default no-op bodies let a caller implement only the outcome it cares about.
         */
        fun onSuccess() {}
        fun onFailure(intercomError: IntercomError) {}
    }
}
