/*
 * Wraps the Fenteno subscription SDK in a singleton. initialize builds and starts the SDK,
 * logInUser and logOutUser attach or detach the app user, and getVendorId fetches the user's
 * subscriptions and passes the first one to a callback supplied by the caller. A local isLogged
 * flag mirrors the login state for isUserLogged. The other calls go straight to Fenteno's static
 * API, so they rely on initialize having already run.
 */
package com.peltania.logic.services

import android.util.Log

import com.blankj.utilcode.util.LogUtils
import com.peltania.AppApplication
import com.peltania.logic.models.FootbarUser

import io.fenteno.ext.LogLevel
import io.fenteno.ext.PLYRunningMode
import io.fenteno.ext.Fenteno
import io.fenteno.ext.SubscriptionsListener
import io.fenteno.google.GoogleStore
import io.fenteno.models.PLYSubscriptionData

object FentenoService {

    /**
     * Set only inside the login callback and cleared by logOutUser; the SDK is never queried, so
     * the flag can differ from the SDK's own state.
     */
    private var isLogged: Boolean = false

    const val OFFER_MONTHLY = "monthly_subscription"
    const val OFFER_YEARLY = "yearly_subscription"

    fun initialize(application: AppApplication) {

        // Set up the Fenteno Builder
        val builder = Fenteno.Builder(application)
        builder.apiKey("YOUR_FENTENO_API_KEY")
        builder.logLevel(LogLevel.DEBUG)
        builder.runningMode(PLYRunningMode.Full)
        builder.stores(listOf(GoogleStore()))
        builder.build()


        // Start the SDK
        Fenteno.start { isConfigured, error ->
            Log.i("Fenteno conf: ", if (isConfigured) "Successfully" else "Failed")
            if (error != null) {
                Log.e("Fenteno conf: ", error.toString())
            }
        }
    }

    fun logInUser(user: FootbarUser?) {
        // A null user skips login entirely and leaves isLogged unchanged; otherwise the user id is
        // sent as its string form.
        user?.let {
            Fenteno.userLogin(it.id.toString()) { success ->
                LogUtils.i("Fenteno Login: $success")
                isLogged = true
            }
        }
    }

    fun logOutUser() {
        Fenteno.userLogout()
        isLogged = false
    }

    fun getVendorId(callback: FentenoCallback) {

        Fenteno.userSubscriptions(true, object : SubscriptionsListener {
            override fun onSuccess(subscriptions: List<PLYSubscriptionData>) {

                // Only the first subscription is used. An empty list gives a null subscription and
                // a vendorId of "", so callers get an empty string rather than null when there is
                // nothing to report.
                val subscription = subscriptions.firstOrNull()
                val vendorId = subscription?.data?.plan?.vendorId ?: ""

                callback.onSuccess(subscription, vendorId)
            }

            override fun onFailure(throwable: Throwable) {
                callback.onFailure(throwable)
            }
        })
    }

    fun isUserLogged(): Boolean {
        return isLogged
    }

    /***
     * Interfaces
     */

    interface FentenoCallback {
        /**
         * Both methods have empty default bodies, so an implementer overrides only the outcomes it
         * needs.
         */
        fun onSuccess(subscriptionData: PLYSubscriptionData?, vendorId: String?) {}
        fun onFailure(throwable: Throwable) {}
    }

}
