// Stand-in for the unserved Fenteno paywall SDK: keeps its setup, answers unpaid (subscriptions come only from testSubscriptions, which only tests fill) and lets no purchase through.
package io.fenteno.ext

import android.content.Context
import io.fenteno.billing.Store
import io.fenteno.models.PLYError
import io.fenteno.models.PLYPlan
import io.fenteno.models.PLYSubscriptionData
import io.fenteno.views.presentation.PLYPresentationView

object Fenteno {
    @JvmField
    val testSubscriptions: MutableList<PLYSubscriptionData> = mutableListOf()
    private var context: Context? = null
    private var apiKey: String? = null
    private var stores: List<Store> = emptyList()
    private var started = false

    class Builder(val context: Context) {
        private var apiKey: String? = null
        private val stores = mutableListOf<Store>()

        fun apiKey(apiKey: String) = apply { this.apiKey = apiKey }
        fun logLevel(level: LogLevel) = this
        fun runningMode(runningMode: PLYRunningMode) = this
        fun stores(list: List<Store>) = apply { stores.addAll(list) }
        fun build(): Fenteno {
            Fenteno.context = context.applicationContext
            Fenteno.apiKey = apiKey
            Fenteno.stores = stores.toList()
            return Fenteno
        }
    }

    @JvmStatic
    fun start(initialized: ((Boolean, PLYError?) -> Unit)? = null) {
        started = context != null && !apiKey.isNullOrEmpty() && stores.isNotEmpty()
        initialized?.invoke(started, if (started) null else PLYError("Fenteno was not built with a context, an API key and a store"))
    }

    @JvmStatic
    fun userLogin(userId: String, callback: ((Boolean) -> Unit)? = null) {
        callback?.invoke(started)
    }

    @JvmStatic
    fun userLogout() {}

    @JvmStatic
    fun close() {
        started = false
    }

    @JvmStatic
    fun presentationView(
        context: Context,
        placementId: String?,
        properties: PLYPresentationProperties,
        callback: ((PLYProductViewResult, PLYPlan?) -> Unit)?
    ): PLYPresentationView = PLYPresentationView(context, placementId ?: properties.placementId, null, callback)

    @JvmStatic
    fun presentationViewForPlacement(
        context: Context,
        placementId: String?,
        properties: PLYPresentationProperties?,
        onLoaded: (Boolean) -> Unit,
        onClose: () -> Unit,
        callback: (PLYProductViewResult, PLYPlan?) -> Unit
    ): PLYPresentationView {
        val view = PLYPresentationView(context, placementId ?: properties?.placementId, onClose, callback)
        onLoaded(true)
        return view
    }

    @JvmStatic
    fun userSubscriptions(invalidateCache: Boolean, callback: SubscriptionsListener) {
        callback.onSuccess(testSubscriptions.toList())
    }
}
