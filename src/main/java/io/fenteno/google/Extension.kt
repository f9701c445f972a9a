/*
 * Maps billing library values to the library's own types and back: a distribution type to a store
 * product type string, a store purchase state to a PLYPurchaseState, a plan to matching product
 * details, and a billing response code to a PLYError. Each function is a standalone extension,
 * with no shared state and no required call order. Only the error conversion reads outside state,
 * the optional context from PLYManager, to localize an unknown-error message.
 */
package io.fenteno.google

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import io.fenteno.R
import io.fenteno.common.plyString
import io.fenteno.ext.DistributionType
import io.fenteno.ext.PLYPurchaseState
import io.fenteno.ext.State
import io.fenteno.managers.PLYManager
import io.fenteno.models.PLYError
import io.fenteno.models.PLYPlan
import java.util.Locale

/**
 * UNKNOWN falls back to "subs", the same as both subscription kinds.
 */
internal fun DistributionType.productType() = when (this) {
    DistributionType.RENEWING_SUBSCRIPTION, DistributionType.NON_RENEWING_SUBSCRIPTION -> "subs"
    DistributionType.CONSUMABLE, DistributionType.NON_CONSUMABLE -> "inapp"
    DistributionType.UNKNOWN -> "subs"
}

internal fun Purchase.toPLYPurchaseState(): PLYPurchaseState {
    return when (purchaseState) {
        Purchase.PurchaseState.PURCHASED -> {
            PLYPurchaseState.PURCHASED
        }
        Purchase.PurchaseState.PENDING -> {
            PLYPurchaseState.PENDING
        }
        Purchase.PurchaseState.UNSPECIFIED_STATE -> {
            PLYPurchaseState.UNKNOWN
        }
        else -> PLYPurchaseState.UNKNOWN
    }
}

internal fun List<ProductDetails>.findProductForPlan(plan: PLYPlan): ProductDetails? {
    // Prefers a product whose id equals store_product_id and whose offers include the plan's
    // basePlanId. If none exists, it returns the first product with that id whatever its base
    // plans, else null.
    val res = this.firstOrNull { productDetails ->
        productDetails.subscriptionOfferDetails?.any {
            it.basePlanId == plan.basePlanId
        } == true
            && productDetails.productId == plan.store_product_id
    } ?: return this.firstOrNull { it.productId == plan.store_product_id }
    return res
}

internal fun State.Error.toPLYError(): PLYError {
    return when (this.errorCode) {
        // Timeout, disconnection and unavailable service all count as a network failure.
        BillingClient.BillingResponseCode.SERVICE_TIMEOUT,
        BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
        BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> PLYError.CloudServiceNetworkConnectionFailed

        BillingClient.BillingResponseCode.USER_CANCELED -> PLYError.PaymentCancelled

        BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> PLYError.BillingUnavailable

        BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> PLYError.StoreProductNotAvailable

        BillingClient.BillingResponseCode.DEVELOPER_ERROR -> PLYError.GoogleDeveloperError

        BillingClient.BillingResponseCode.ERROR -> PLYError.GoogleError

        else -> {
            val error = PLYError.Unknown()
            // Keeps the Unknown error's own message when it is non-empty, otherwise uses the
            // localized string if a context is available.
            val msg = error.message.takeIf {
                !it.isNullOrEmpty()
            } ?: PLYManager.safeContext?.let { context ->
                context.plyString(R.string.ply_in_app_unknown_error)
            }

            error.apply {
                // Locale.US fixes the number format, so message "X" with code 7 gives "X\nError
                // Code: 7".
                message = "%s\nError Code: %d".format(Locale.US, msg, this@toPLYError.errorCode)
            }

        }
    }
}
