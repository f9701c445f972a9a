/*
 * Loads store data for the catalog kept in PLYManager.storage. It returns early when no store is
 * available, and re-runs PLYManager.init when the stored catalog is empty. It then sorts every
 * plan that has a store product id into subscriptions, non-consumables or consumables by
 * distribution type. The three lists go to getProductsFromStore, followed in a fixed order by
 * purchase history, pending purchases, cached subscriptions, session flags, user subscriptions and
 * auto-import. Cancellation is checked before the store call and again before the last two steps.
 */
package io.fenteno.managers

import io.fenteno.ext.DistributionType
import io.fenteno.ext.PLYLogger
import io.fenteno.ext.Fenteno
import io.fenteno.storage.PLYActiveSubscriptionsStorage
import io.fenteno.storage.PLYExpiredSubscriptionsStorage
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive

// MARK: - Products
internal suspend fun PLYProductsManager.fetchProducts() = coroutineScope {

    if (!PLYStoreManager.isStoreAvailable()) return@coroutineScope

    if (PLYManager.storage.products.isEmpty()) {
        PLYLogger.i("No products found, restarting sdk")
        try {
            // An init failure is logged and swallowed, so the fetch goes on, and the lists below
            // read storage.products again after the restart.
            PLYManager.init(null)
        } catch (e: Throwable) {
            PLYLogger.e("Unable to restart sdk", e)
        }
    }

    PLYLogger.d("Fetching products from Store " + PLYStoreManager.getStoreType())

    // Renewing and non-renewing subscriptions share one list. Plans with a null store_product_id
    // are left out of all three lists, and plans of any other type go into none of them.
    val inAppSubscriptions = PLYManager.storage.products
        .flatMap { it.plans }
        .filter { it.type == DistributionType.RENEWING_SUBSCRIPTION || it.type == DistributionType.NON_RENEWING_SUBSCRIPTION }
        .filter { it.store_product_id != null }

    val nonConsumablesProducts = PLYManager.storage.products
        .flatMap { it.plans }
        .filter { it.type == DistributionType.NON_CONSUMABLE }
        .filter { it.store_product_id != null }

    val consumablesProducts = PLYManager.storage.products
        .flatMap { it.plans }
        .filter { it.type == DistributionType.CONSUMABLE }
        .filter { it.store_product_id != null }

    // Stop if the coroutine is canceled
    if (!isActive) return@coroutineScope

    PLYLogger.d("Fetching products from store")

    // Load products from the store
    PLYProductsManager.getProductsFromStore(
        inAppSubscriptions,
        nonConsumablesProducts,
        consumablesProducts
    )

    PLYLogger.d("Fetching user purchase history")
    PLYProductsManager.fetchHistory()

    PLYLogger.d("Handling pending purchases")
    PLYProductsManager.handlePendingPurchases()

    // Loads active subscriptions in cache
    PLYLogger.d("Loading active subscriptions from cache")
    // Both caches load after history and pending purchases are handled and before the session
    // flags below are computed.
    PLYActiveSubscriptionsStorage.load()

    // Loads expired subscriptions in cache
    PLYLogger.d("Loading expired subscriptions from cache")
    PLYExpiredSubscriptionsStorage.load()

    // Compute boolean flags
    PLYSessionManager.hasExpiredSubscription = Fenteno.isPastSubscriber()
    // True when at least one purchase-history entry is a non-consumable.
    PLYSessionManager.hasNonConsumable = Fenteno.purchaseHistory().any { it.type == DistributionType.NON_CONSUMABLE }

    // Stop if the coroutine is canceled

    ensureActive()

    PLYProductsManager.fetchUserSubscriptionsIfNeeded()

    // Throws CancellationException if the scope was cancelled during the user-subscription fetch,
    // so neither the final log nor auto-import runs.
    ensureActive()
    PLYLogger.d("Initialization done")

    PLYProductsManager.autoImportIfNeeded()
}
