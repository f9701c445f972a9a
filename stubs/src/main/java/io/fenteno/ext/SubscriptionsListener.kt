// Stand-in for the unserved Fenteno paywall SDK: receives the user's active subscriptions.
package io.fenteno.ext

import io.fenteno.models.PLYSubscriptionData

interface SubscriptionsListener {
    fun onSuccess(list: List<PLYSubscriptionData>)
    fun onFailure(throwable: Throwable)
}
