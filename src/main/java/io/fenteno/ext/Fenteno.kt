package io.fenteno.ext

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.fenteno.R
import io.fenteno.billing.Store
import io.fenteno.common.isTV
import io.fenteno.common.plyString
import io.fenteno.common.fentenoScope
import io.fenteno.managers.PLYEventManager
import io.fenteno.managers.PLYIntegrationManager
import io.fenteno.managers.PLYManager
import io.fenteno.managers.PLYPresentationManager
import io.fenteno.managers.PLYProductsManager
import io.fenteno.managers.PLYSessionManager
import io.fenteno.managers.PLYStoreManager
import io.fenteno.managers.PLYUserManager
import io.fenteno.models.PLYError
import io.fenteno.models.PLYPlan
import io.fenteno.models.PLYProduct
import io.fenteno.models.PLYPromoOffer
import io.fenteno.models.PLYSubscriptionData
import io.fenteno.storage.PLYPurchasesStorage
import io.fenteno.storage.userData.PLYDynamicOffering
import io.fenteno.storage.userData.PLYUserAttributeSource
import io.fenteno.storage.userData.PLYUserAttributeValue
import io.fenteno.storage.userData.PLYUserDataStorage
import io.fenteno.views.PLYPurchaseFragment
import io.fenteno.views.presentation.PLYPresentationView
import io.fenteno.views.presentation.PLYPresentationViewController
import io.fenteno.views.presentation.PLYThemeMode
import io.fenteno.views.subscriptions.PLYSubscriptionsFragment
import io.fenteno.views.subscriptions.tv.PLYSubscriptionsTvFragment
import io.fenteno.views.toISO8601

import java.util.Date
import java.util.EnumMap
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow

/**
 * Main Fenteno SDK object. All public configuration, user,
 * presentation, product, subscription and listener APIs are exposed here.
 */
object Fenteno {

    internal var apiKey: String? = null

    @JvmStatic
    fun isStarted(): Boolean = PLYManager.isConfigured

    @JvmStatic
    internal var environment: PLYAPIEnvironment = PLYAPIEnvironment.Production
        set(value) {
            field = value
            // The network is reset only after initialization; before that, the new environment
            // takes effect when the SDK first configures.
            if (PLYManager.isInitialized) {
                PLYManager.resetNetwork()
            }
        }

    @JvmStatic
    val anonymousUserId: String by lazy {
        PLYManager.storage.anonymousUserId
    }

    @JvmStatic
    var eventListener: EventListener? = null

    @JvmStatic
    var userAttributeListener: UserAttributeListener? = null

    @JvmStatic
    var recordLogs: Boolean = false

    @JvmStatic
    var lottieView: (() -> ImageView)? = null

    @JvmStatic
    var playerView: Any? = null

    /**
     * Set to false to prevent Fenteno from opening deeplinks.
     * Set to true when you want Fenteno to handle your deeplinks for you
     */
    @JvmStatic
    var readyToOpenDeeplink = false
        set(value) {
            field = value
            // Deeplinks are opened on every assignment once initialized, including when the value
            // is set to false.
            if (PLYManager.isInitialized) {
                PLYDeeplinkManager.openDeepLinks()
            }
        }

    @JvmStatic
    var purchaseListener: PurchaseListener? = null

    @JvmStatic
    var networkTimeOut: Long = 10

    @JvmStatic
    var logLevel: LogLevel = LogLevel.ERROR

    @JvmStatic
    var appTechnology: PLYAppTechnology = PLYAppTechnology.NATIVE

    @JvmStatic
    var sdkBridgeVersion: String? = null

    @JvmStatic
    val sdkVersion: String = "5.3.1"

    @JvmStatic
    var runningMode: PLYRunningMode = PLYRunningMode.Full

    @JvmStatic
    var language: Locale? = null

    @JvmStatic
    fun userLogin(userId: String, callback: ((Boolean) -> Unit)? = null) {
        PLYUserManager.resetUser(userId, callback)
    }

    /**
     * Removes user from Fenteno SDK
     */
    @JvmStatic
    fun userLogout(clearUserAttributes: Boolean = true) {
        PLYUserManager.resetUser(null, null, clearUserAttributes)
    }

    /**
     * Determines if the user is not associated with an identified id
     */
    @JvmStatic
    fun isAnonymous() = PLYManager.storage.vendorUserId == null

    /**
     * Adds the provided logger to those used by Fenteno
     *
     * @param logging logger to add
     */
    @JvmStatic
    fun addLogger(logging: PLYLogging) {
        PLYLogger.loggers.add(logging)
    }

    internal val mutableDataPurchase = MutableLiveData<PLYPlan>()

    @JvmStatic
    fun livePurchase(): LiveData<PLYPlan> {
        return mutableDataPurchase
    }

    val purchaseStateLiveData: LiveData<State>
        get() = PLYStoreManager.purchaseStateLiveData

    val purchaseState: StateFlow<State>
        get() =
            PLYStoreManager.purchaseState

    @JvmStatic
    fun start(initialized: ((Boolean, PLYError?) -> Unit)? = null) {
        PLYLogger.d("Start SDK")
        // configure() runs on a coroutine, so start() returns at once. A thrown exception is
        // reported as PLYError.Unknown through the same callback a successful configure would use.
        fentenoScope.launch {
            try {
                PLYManager.configure(initialized)
            } catch (e: Exception) {
                PLYLogger.e("Unable to configure Fenteno ${e.message}", e)
                initialized?.invoke(false, PLYError.Unknown(e))
            }
        }
    }

    @JvmStatic
    fun start() {
        start(null)
    }

    /**
     * Closes all internal resources
     */
    @JvmStatic
    fun close() {
        // Listeners, uiHandler and playerView are dropped before the manager closes, so no
        // callback reaches them during shutdown.
        eventListener = null
        uiHandler = null
        purchaseListener = null
        playerView = null

        PLYManager.close()
    }

    /**
     * Closes all open paywalls
     */
    @JvmStatic
    fun closeAllScreens() {
        PLYPresentationViewController.processActionClose(true)
    }

    /**
     * Get a [PLYPresentationView] view for the given parameter. Display it by adding it to
     * a layout
     *
     * @param context activity or fragment's context
     * @param placementId a placement identifier
     * @param properties additional properties for the presentation retrieval
     * @param callback called with the result of the presentation
     * @return a [PLYPresentationView] ready to be added to your app
     */
    @JvmStatic
    @JvmOverloads
    fun presentationView(
        context: Context,
        placementId: String? = null,
        properties: PLYPresentationProperties = PLYPresentationProperties(),
        callback: ((PLYProductViewResult, PLYPlan?) -> Unit)? = null
    ) : PLYPresentationView {
        // A non-null placementId argument wins over properties.placementId; passing null keeps the
        // one already in properties.
        return getPresentationView(
            context,
            properties.copy(placementId = placementId ?: properties.placementId),
            callback
        )
    }

    internal fun presentationView(
        context: Context,
        placementId: String? = null,
        properties: PLYPresentationProperties = PLYPresentationProperties(),
        displayMode: PLYPresentationDisplayMode,
        callback: ((PLYProductViewResult, PLYPlan?) -> Unit)? = null
    ) : PLYPresentationView {
        return getPresentationView(
            context,
            properties.copy(placementId = placementId ?: properties.placementId),
            callback,
            displayMode
        )
    }

    /**
     * Retrieve a [PLYPresentation] for the given placementId
     *
     * @param placementId used in the Fenteno Console
     * @param properties additional properties for the presentation retrieval see [PLYPresentationProperties]
     * @param callback invoked with requested [PLYPresentation] or a [PLYError] if the presentation can't be obtained
     */
    @JvmStatic
    @JvmOverloads
    fun fetchPresentation(
        placementId: String? = null,
        properties: PLYPresentationProperties = PLYPresentationProperties(),
        callback: (PLYPresentation?, PLYError?) -> Unit
    ) {
        // The callback always runs on the main dispatcher. A PLYError is passed through as is; any
        // other Throwable is wrapped in PLYError.Unknown.
        fentenoScope.launch(Dispatchers.Main) {
            try {
                callback(
                    fetchAsyncPresentation(
                        properties.copy(placementId = placementId ?: properties.placementId)
                    ),
                    null
                )
            } catch (e: Throwable) {
                 when (e) {
                    is PLYError -> { callback(null, e) }
                    else -> { callback(null, PLYError.Unknown(Exception(e))) }
                }
            }
        }
    }

    @JvmStatic
    fun clientPresentationDisplayed(
        presentation: PLYPresentation
    ) {
        // Only CLIENT presentations are reported as displayed; any other type is logged and
        // ignored.
        if (presentation.type != PLYPresentationType.CLIENT) {
            PLYLogger.e("The method clientPresentationDisplayed() is used to notify Fenteno that you are displaying one of your own paywall but the presentation you passed in your parameters is a Fenteno presentation.")
            return
        }
        PLYPresentationManager.presentationDisplayed(presentation = presentation)
    }

    @JvmStatic
    fun clientPresentationClosed(
        presentation: PLYPresentation
    ) {
        // Unlike clientPresentationDisplayed(), the presentation type is not checked here.
        PLYPresentationManager.presentationClosed(
            presentation = presentation
        )
    }

    /**
     * Retrieve all [PLYProduct] available in Fenteno console
     */
    @JvmStatic
    fun allProducts(
        onSuccess: (List<PLYProduct>) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        fentenoScope.launch(Dispatchers.Main) {
            try {
                onSuccess(allProducts())
            } catch (e: Throwable) {
                onError(e)
            }
        }
    }

    /**
     * Retrieve all [PLYProduct] available in Fenteno console
     */
    @JvmStatic
    fun allProducts(callback: ProductsListener) {
        allProducts(
            onSuccess = { callback.onSuccess(it) },
            onError = { callback.onFailure(it) }
        )
    }

    /**
     * refresh = true is passed, so every product and plan lookup below asks PLYProductsManager to
     * refresh its list.
     */
    suspend fun allProducts(): List<PLYProduct> = PLYProductsManager.allProducts(refresh = true)

    /**
     * Retrieve the [PLYProduct] with the given [vendorId] if any.
     *
     * @param vendorId sku of the product
     *
     * @return [PLYProduct] or null if not found
     */
    suspend fun product(vendorId: String?) = allProducts().find { it.vendorId == vendorId }

    /**
     * Retrieve the [PLYProduct] with the given [vendorId] if any.
     */
    @JvmStatic
    fun product(
        vendorId: String,
        onSuccess: (PLYProduct?) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        fentenoScope.launch(Dispatchers.Main) {
            try {
                onSuccess(product(vendorId))
            } catch (e: Throwable) {
                onError(e)
            }
        }
    }

    /**
     * Retrieve the [PLYProduct] with the given [vendorId] if any.
     */
    @JvmStatic
    fun product(
        vendorId: String,
        callback: ProductListener
    ) {
        product(
            vendorId = vendorId,
            onSuccess = { callback.onSuccess(it) },
            onError = { callback.onFailure(it) }
        )
    }

    /**
     * Retrieve plan with given [vendorId] from Fenteno console
     *
     * @param vendorId identifier of the plan
     *
     * @return [PLYPlan] or null if not found
     */
    suspend fun plan(vendorId: String?): PLYPlan? {
        // A null vendorId returns null without loading products.
        vendorId ?: return null

        // Plans of all products are flattened in product order, and the first plan with a matching
        // vendorId wins. For example, products A[p1, p2] and B[p3] are searched in the order p1,
        // p2, p3.
        return allProducts()
            .fold(mutableListOf<PLYPlan>()) { acc, product ->
                acc.apply { addAll(product.plans) }
            }.find {
                it.vendorId == vendorId
            }
    }

    /**
     * Retrieve the [PLYPlan] with the given [vendorId] if any.
     */
    @JvmStatic
    fun plan(
        vendorId: String?,
        onSuccess: (PLYPlan?) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        fentenoScope.launch(Dispatchers.Main) {
            try {
                onSuccess(plan(vendorId))
            } catch (e: Throwable) {
                onError(e)
            }
        }
    }

    /**
     * Retrieve the [PLYPlan] with the given [vendorId] if any.
     */
    @JvmStatic
    fun plan(
        vendorId: String,
        callback: PlanListener
    ) {
        plan(
            vendorId = vendorId,
            onSuccess = { callback.onSuccess(it) },
            onError = { callback.onFailure(it) }
        )
    }

    /**
     * Retrieve plan with given [sku] and [basePlanId] from Fenteno console
     *
     * @param sku of the product you want to fetch - as many store may return multiple plans per
     * [PLYProduct] some will return the same [PLYPlan.productId] for different [PLYPlan] we may need to use as well
     * [basePlanId].
     * @param basePlanId plan you want to start purchase with
     * @return [PLYPlan] or null if not found
     */
    suspend fun plan(
        sku: String?,
        basePlanId: String?
    ): PLYPlan? {
        // Matching on productId alone is not enough, since one store product can hold several
        // plans; sameBasePlan narrows the match to the wanted base plan.
        return allProducts()
            .fold(mutableListOf<PLYPlan>()) { acc, product ->
                acc.apply { addAll(product.plans) }
            }.find { plan ->
                plan.productId == sku && plan.sameBasePlan(basePlanId)
            }
    }

    /**
     * Retrieve the [PLYPlan] with the given [sku] and [basePlanId] if any.
     * @param sku of the product to retrieve
     * @param basePlanId of the plan to retrieve
     */
    @JvmStatic
    fun plan(
        sku: String,
        basePlanId: String?,
        onSuccess: (PLYPlan?) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        fentenoScope.launch(Dispatchers.Main) {
            try {
                onSuccess(plan(sku, basePlanId))
            } catch (e: Throwable) {
                onError(e)
            }
        }
    }

    /**
     * @param activity activity used to launch the purchase flow. Make sure the activity
     * is still Active and Running at the time you call the method
     * @param contentId the identifier of the content related to this subscription
     * @param onSuccess called on purchase successful
     * @param onError called on error while trying to purchase the subscription
     */
    @JvmStatic
    fun purchase(
        activity: Activity,
        plan: PLYPlan,
        offer: PLYPromoOffer? = null,
        contentId: String? = null,
        onSuccess: ((PLYPlan) -> Unit)? = null,
        onError: ((PLYError) -> Unit)? = null) {
        // When the running mode cannot validate transactions, only onError is called, with
        // PLYError.Configuration, and no store state is touched.
        if (runningMode.checkCanValidateTransaction()) {
            // Handlers and contentId are stored in shared manager state before the purchase
            // starts, so a second purchase or restore call replaces the handlers of the first.
            PLYStoreManager.contentId = contentId
            PLYStoreManager.purchaseResultHandler = onSuccess
            PLYStoreManager.purchaseErrorHandler = onError
            PLYEvent.contentId = contentId
            PLYManager.purchase(activity, plan, offer)
        } else {
            onError?.invoke(PLYError.Configuration)
        }
    }

    /**
     * Restore previous purchases when the running mode allows validating transactions,
     * otherwise [onError] is called with [PLYError.Configuration]
     * @param onSuccess called on purchase successful
     * @param onError  called on purchase error, the currently set [PLYError] is returned when an error happens
     */
    @JvmStatic
    fun restoreAllProducts(
        onSuccess: ((PLYPlan) -> Unit)? = null,
        onError: ((PLYError) -> Unit)? = null
    ) {
        if (runningMode.checkCanValidateTransaction()) {
            // Restores share the purchase handler slots, so this replaces the handlers of any
            // pending purchase.
            PLYStoreManager.purchaseResultHandler = onSuccess
            PLYStoreManager.purchaseErrorHandler = onError
            PLYManager.restorePurchases(isSilentRestoration = false);
        } else {
            onError?.invoke(PLYError.Configuration)
        }

    }

    /**
     * Silently restore previous purchases when the running mode allows validating transactions,
     * otherwise [onError] is called with [PLYError.Configuration]
     *
     * @param onSuccess called on purchase successful
     * @param onError  called on purchase error, the currently set [PLYError] is returned when an error happens
     */
    @JvmStatic
    fun silentRestoreAllProducts(
        onSuccess: ((PLYPlan) -> Unit)? = null,
        onError: ((PLYError) -> Unit)? = null
    ){
        if (runningMode.checkCanValidateTransaction()) {
            PLYStoreManager.purchaseResultHandler = onSuccess
            PLYStoreManager.purchaseErrorHandler = onError
            PLYManager.restorePurchases(isSilentRestoration = true);
        } else {
            onError?.invoke(PLYError.Configuration)
        }
    }

    /**
     * This function synchronize past purchases with Fenteno,
     * only when the running mode allows observing transactions.
     */
    @JvmStatic
    fun synchronize() {
        // When the running mode cannot observe transactions, nothing happens and no feedback is
        // given.
        if (runningMode.checkCanObserveTransaction()) {
            PLYManager.synchronizePurchases()
        }
    }

    /**
     * Display the native popup explaining how to cancel subscription
     *
     * @param activity context
     */
    @JvmStatic
    fun displaySubscriptionCancellationInstruction(
        activity: Activity,
        themeId: Int = 0
    ) {
        activity.run {
            val unsubscribeFromGoogle =
                SpannableString(plyString(R.string.ply_unsubscribe_google_content))
            // Linkify turns URLs and similar text in the message into clickable spans.
            Linkify.addLinks(unsubscribeFromGoogle, Linkify.ALL)

            val dialog = AlertDialog.Builder(this, themeId)
                .setTitle(plyString(R.string.ply_unsubscribe_google_title))
                .setMessage(unsubscribeFromGoogle)
                .setPositiveButton(
                    plyString(R.string.ply_unsubscribe_google_button)
                ) { dialogInterface: DialogInterface, _: Int ->
                    dialogInterface.dismiss()
                }
                .create()

            // The message TextView exists only after show(), so the movement method must be set
            // afterwards for the links to respond to taps.
            dialog.show()

            dialog.findViewById<TextView>(android.R.id.message)?.movementMethod =
                LinkMovementMethod.getInstance()
        }
    }

    /**
     * Get the [PLYPurchaseFragment] that will present and purchase subscriptions of the user
     */
    @JvmStatic
    fun subscriptionsFragment(): PLYPurchaseFragment? {
        // Returns null when the running mode cannot validate transactions.
        if (!runningMode.checkCanValidateTransaction()) {
            return null
        }
        return when {
            // With no context available, isTV() is not true, so the phone fragment is returned.
            PLYManager.safeContext?.isTV() == true -> PLYSubscriptionsTvFragment()
            else -> PLYSubscriptionsFragment()
        }
    }

    /**
     * Returns active user subscriptions if any.
     *
     * @param invalidateCache if true data will be refreshed from Fenteno backends
     */
    @JvmStatic
    fun userSubscriptions(invalidateCache: Boolean = false, callback: SubscriptionsListener) {
        userSubscriptions(
            invalidateCache,
            onSuccess = { callback.onSuccess(it) },
            onError = { callback.onFailure(it) }
        )
    }

    @JvmStatic
    fun userSubscriptions(
        invalidateCache: Boolean = false,
        onSuccess: (List<PLYSubscriptionData>) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        fentenoScope.launch(Dispatchers.Main) {
            try {
                onSuccess(userSubscriptions(invalidateCache))
            } catch (e: Throwable) {
                onError(e)
            }
        }
    }

    /**
     * Returns active user subscriptions if any.
     *
     * @param invalidateCache if true data will be refreshed from Fenteno backends
     */
    suspend fun userSubscriptions(invalidateCache: Boolean = false) =
        PLYManager.getActiveSubscriptions(invalidateCache)

    /**
     * Returns user subscriptions history.
     *
     * @param invalidateCache if true data will be refreshed from Fenteno backends
     */
    fun userSubscriptionsHistory(invalidateCache: Boolean = false, callback: SubscriptionsListener) {
        userSubscriptionsHistory(
            invalidateCache,
            onSuccess = { callback.onSuccess(it) },
            onError = { callback.onFailure(it) }
        )
    }

    fun userSubscriptionsHistory(
        invalidateCache: Boolean = false,
        onSuccess: (List<PLYSubscriptionData>) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        fentenoScope.launch(Dispatchers.Main) {
            try {
                onSuccess(userSubscriptionsHistory(invalidateCache))
            } catch (e: Throwable) {
                onError(e)
            }
        }
    }

    /**
     * Returns user subscriptions history.
     *
     * @param invalidateCache if true data will be refreshed from Fenteno backends
     */
    suspend fun userSubscriptionsHistory(invalidateCache: Boolean = false) =
        PLYManager.getExpiredSubscriptions(invalidateCache)

    /**
     * Returns user stored past purchases.
     */
    fun purchaseHistory(): List<PLYPlan> {
        // Any storage failure is logged and returns an empty list instead of throwing.
        return try {
            PLYPurchasesStorage.purchases()
        } catch (e: Throwable) {
            PLYLogger.e("Unable to retrieve purchase history due to ${e.message}", e)
            emptyList()
        }
    }

    /**
     * Check if a user is, or have been subscriber in the past
     *
     * @return true if past or currently subscribed to a product
     */
    fun isPastSubscriber(): Boolean {
        val purchases = purchaseHistory()
        // Without any stored purchase, the user is never a past subscriber.
        if (purchases.isEmpty()) return false

        for (purchase in purchases) {
            // Only renewing and non-renewing subscriptions count; any other purchase type is
            // skipped.
            when (purchase.type) {
                DistributionType.RENEWING_SUBSCRIPTION,
                DistributionType.NON_RENEWING_SUBSCRIPTION -> {
                    return true
                }
                else -> Unit
            }
        }
        return false
    }

    /**
     * Method to send any deeplinks coming from the Android Manifest.
     *
     * @return true if `deeplink` is handled by Fenteno, false if not
     */
    @JvmStatic
    fun isDeeplinkHandled(deeplink: Uri): Boolean {
        return PLYDeeplinkManager.handle(deeplink)
    }

    /**
     * All built-in attributes managed by Fenteno SDK and their values
     *
     * @return a map of key/value pairs
     */
    @JvmStatic
    fun getBuiltInAttributes(): Map<String, Any?> {
        //filter out ply_identifiers_as_public_id
        val attributes = PLYSessionManager.sessionStorageToMap()
        val filteredAttributes = mutableMapOf<String, Any?>()
        // The public-id entry is removed from the copy; getBuiltInAttribute() below does not
        // filter it out.
        attributes.forEach { (key, value) ->
            if (key != "ply_identifiers_as_public_id") {
                filteredAttributes[key] = value
            }
        }
        return filteredAttributes
    }

    /**
     * Returns a built in attribute from a given key.
     */
    @JvmStatic
    fun getBuiltInAttribute(key: String): Any? {
        return PLYSessionManager.sessionStorageToMap()[key]
    }

    // region - Built-in attributes

    /**
     * Set a built-in attribute used by Fenteno internally
     * Please refer to [Attribute] to get the list of predefined available keys
     *
     * @param attribute
     * @param value
     */
    @JvmStatic
    fun setAttribute(attribute: Attribute, value: String) {
        // Wrapped in an EnumMap so the manager gets the same map type as setAttributes().
        PLYIntegrationManager.setAttributes(EnumMap(mapOf(Pair(attribute, value))))
    }

    /**
     * Set built-in attribute used by Fenteno internally
     * Please refer to [Attribute] to get the list of predefined available keys
     *
     * @param attributes
     */
    @JvmStatic
    fun setAttributes(attributes: HashMap<Attribute, String>) {
        // Note that EnumMap(Map) throws IllegalArgumentException when the map is empty and not
        // already an EnumMap.
        PLYIntegrationManager.setAttributes(EnumMap(attributes))
    }
    // endregion

    // region - Handlers

    @JvmStatic
    var uiHandler: PLYUIHandler? = null

    /**
     * Set the paywall action interceptor
     * @param handler, the function that will be called when user performed an event
     */
    @JvmStatic
    fun setPaywallActionsInterceptor(handler: ((PLYPresentationInfo?, PLYPresentationAction, PLYPresentationActionParameters, (Boolean) -> Unit) -> Unit)?) {
        PLYPresentationViewController.setPaywallActionHandler(handler)
    }

    /**
     * Set the paywall action interceptor
     * @param handler, the function that will be called when user performed an event
     */
    @JvmStatic
    fun setPaywallActionsInterceptor(handler: PLYPaywallActionListener) {
        // Adapts the Java listener to the lambda form; calling processAction forwards the proceed
        // flag unchanged.
        PLYPresentationViewController.setPaywallActionHandler { info, action, parameters, processActionFunction ->
            handler.onAction(info, action, parameters, object : PLYProcessActionListener {
                override fun processAction(proceed: Boolean) {
                    processActionFunction(proceed)
                }
            })
        }
    }

    // endregion

    // region - Default presentation presenter
    /**
     * Set the default callback between FentenoWeb and Fenteno SDK.
     *
     * @param handler, the function that will be called when user subscribes or restores
     * purchases in at least one of your paywalls
     */
    @JvmStatic
    fun setDefaultPresentationResultHandler(handler: (PLYProductViewResult, PLYPlan?) -> Unit) {
        PLYPresentationViewController.setDefaultCallbackResultHandler(handler)
    }
    // endregion

    @JvmStatic
    fun userDidConsumeSubscriptionContent() {
        PLYEventManager.newEvent(PLYEvent.SubscriptionContentUsed())
    }

    @JvmStatic
    fun retrieveLogs(): List<String> {
        return PLYLogger.getLogs()
    }

    // region - User Attributes

    /**
     * Get user attribute using a key
     */
    @JvmStatic
    fun userAttribute(key: String): Any? = PLYUserDataStorage.getUserAttribute(key)

    @JvmStatic
    fun userAttributes(): Map<String, Any?> = PLYUserDataStorage.getUserAttributes()

    @JvmStatic
    fun setUserAttribute(key: String, value: String) {
        PLYUserDataStorage.setUserAttribute(key, PLYUserAttributeValue.StringValue(value))
    }

    @JvmStatic
    fun setUserAttribute(key: String, value: Int) {
        PLYUserDataStorage.setUserAttribute(key, PLYUserAttributeValue.IntValue(value))
    }

    @JvmStatic
    fun setUserAttribute(key: String, value: Float) {
        PLYUserDataStorage.setUserAttribute(key, PLYUserAttributeValue.FloatValue(value))
    }

    @JvmStatic
    fun setUserAttribute(key: String, value: Boolean) {
        PLYUserDataStorage.setUserAttribute(key, PLYUserAttributeValue.BooleanValue(value))
    }

    @JvmStatic
    fun setUserAttribute(key: String, value: Date) {
        // Dates are stored as ISO 8601 strings.
        PLYUserDataStorage.setUserAttribute(key, PLYUserAttributeValue.DateValue(value.toISO8601()))
    }

    @JvmStatic
    fun setUserAttribute(key: String, value: java.time.Instant) {
        // Instant.toString() also gives ISO 8601 text, for example 2020-01-01T00:00:00Z.
        PLYUserDataStorage.setUserAttribute(key, PLYUserAttributeValue.InstantValue(value.toString()))
    }

    @JvmStatic
    fun setUserAttribute(key: String, values: Array<String>) {
        PLYUserDataStorage.setUserAttribute(key, PLYUserAttributeValue.StringArrayValue(values.toList()))
    }

    @JvmStatic
    fun setUserAttribute(key: String, values: Array<Int>) {
        PLYUserDataStorage.setUserAttribute(key, PLYUserAttributeValue.IntArrayValue(values.toList()))
    }

    @JvmStatic
    fun setUserAttribute(key: String, values: Array<Float>) {
        PLYUserDataStorage.setUserAttribute(key, PLYUserAttributeValue.FloatArrayValue(values.toList()))
    }

    @JvmStatic
    fun setUserAttribute(key: String, values: Array<Boolean>) {
        PLYUserDataStorage.setUserAttribute(key, PLYUserAttributeValue.BooleanArrayValue(values.toList()))
    }

    @JvmStatic
    fun setUserAttributes(map: Map<String, Any?>) {
        for (entry in map.entries) {
            // Types are matched in order; any other value, including null, is logged as a warning
            // and skipped.
            when (entry.value) {
                is String -> setUserAttribute(entry.key, entry.value as String)
                is Int -> setUserAttribute(entry.key, entry.value as Int)
                is Float -> setUserAttribute(entry.key, entry.value as Float)
                is Boolean -> setUserAttribute(entry.key, entry.value as Boolean)
                is Date -> setUserAttribute(entry.key, entry.value as Date)
                is Array<*> -> {
                    val value = entry.value
                    // The array branch is chosen from the runtime types of the elements. An empty
                    // array counts as String, because all() is true on an empty array. A mixed
                    // array is dropped without a warning.
                    if (value is Array<*>) {
                        if (value.all { it is String }) {
                            @Suppress("UNCHECKED_CAST")
                            setUserAttribute(entry.key, value as Array<String>)
                        } else if (value.all { it is Int }) {
                            @Suppress("UNCHECKED_CAST")
                            setUserAttribute(entry.key, value as Array<Int>)
                        } else if (value.all { it is Float }) {
                            @Suppress("UNCHECKED_CAST")
                            setUserAttribute(entry.key, value as Array<Float>)
                        } else if (value.all { it is Boolean }) {
                            @Suppress("UNCHECKED_CAST")
                            setUserAttribute(entry.key, value as Array<Boolean>)
                        }
                    }
                }
                is java.time.Instant -> setUserAttribute(entry.key, entry.value as java.time.Instant)
                else -> PLYLogger.log(message = "Only the following object types are supported: String, Int, Float, Boolean and Date", level = LogLevel.WARN)
            }
        }
    }

    @JvmStatic
    @JvmOverloads
    fun incrementUserAttribute(key: String, value: Int = 1) {
        val attribute = userAttribute(key)
        // A missing attribute counts as 0, so incrementing an unknown key by 1 stores 1. A value
        // that is not an Int aborts the call with an error log. The sum is not checked for
        // overflow.
        val currentVal: Int = if (attribute is Int) {
            attribute
        } else if (attribute != null) {
            PLYLogger.e("The user attribute $key is not an integer")
            return
        } else {
            0
        }
        setUserAttribute(key, currentVal + value)
    }

    @JvmStatic
    @JvmOverloads
    fun decrementUserAttribute(key: String, value: Int = 1) {
        val attribute = userAttribute(key)
        // A missing attribute counts as 0, so decrementing an unknown key by 1 stores -1.
        val currentVal: Int = if (attribute is Int) {
            attribute
        } else if (attribute != null) {
            PLYLogger.e("The user attribute $key is not an integer")
            return
        } else {
            0
        }
        setUserAttribute(key, currentVal - value)
    }

    /**
     * Clear all user attributes known by Fenteno
     */
    @JvmStatic
    fun clearUserAttributes() {
        PLYUserDataStorage.clearUserAttributes()
    }

    /**
     * Clear user attribute by key
     */
    @JvmStatic
    fun clearUserAttribute(key: String) {
        // Only the CLIENT-sourced value is removed.
        PLYUserDataStorage.removeUserAttribute(key, PLYUserAttributeSource.CLIENT)
    }

    /**
     * Clear all build-in attributes
     */
    fun clearBuiltInAttributes() {
        PLYUserDataStorage.clearScreens()
        PLYUserDataStorage.clearCampaigns()
        PLYSessionManager.clearAll()
    }

    /**
     * @param reference: unique identifier for the dynamic offer
     * @param planVendorId: dynamic plan identifier
     * @param offerVendorId: dynamic offer plan identifier
     */
    suspend fun setDynamicOffering(reference: String, planVendorId: String, offerVendorId: String? = null): Boolean {
        return PLYUserDataStorage.setDynamicOffering(reference, planVendorId, offerVendorId)
    }

    @JvmStatic
    fun setDynamicOffering(reference: String, planVendorId: String, offerVendorId: String? = null, callback: (Boolean) -> Unit) {
        fentenoScope.launch(Dispatchers.Main) {
            try {
                // Any exception is reported as false.
                callback(setDynamicOffering(reference, planVendorId, offerVendorId))
            } catch (e: Throwable) {
                callback(false)
            }
        }
    }

    suspend fun getDynamicOfferings(): List<PLYDynamicOffering> {
        return PLYUserDataStorage.getDynamicOfferings()
    }

    @JvmStatic
    fun getDynamicOfferings(callback: (List<PLYDynamicOffering>) -> Unit) {
        fentenoScope.launch(Dispatchers.Main) {
            try {
                callback(getDynamicOfferings())
            } catch (e: Throwable) {
                // Any exception is reported as an empty list.
                callback(emptyList())
            }
        }
    }

    @JvmStatic
    fun removeDynamicOffering(reference: String) {
        PLYUserDataStorage.removeDynamicOffering(reference)
    }

    @JvmStatic
    fun clearDynamicOfferings() {
        PLYUserDataStorage.clearDynamicOfferings()
    }

    @JvmStatic
    fun setThemeMode(mode: PLYThemeMode) {
        PLYPresentationManager.setCurrentThemeMode(mode)
    }

    @JvmStatic
    fun getThemeMode(): PLYThemeMode {
        return PLYPresentationManager.getCurrentThemeMode()
    }

    // endregion

    // region Builder
    class Builder(val context: Context) {
        private var apiKey: String? = null
        private var userId: String? = null
        private val stores = mutableListOf<Store>()
        private var logLevel = LogLevel.ERROR
        private var readyToOpenDeeplink = false
        private var runningMode: PLYRunningMode = PLYRunningMode.Full

        init {
            // The application context is used, so no Activity is kept alive by the SDK.
            PLYManager.setContext(context.applicationContext)
        }

        fun apiKey(apiKey: String) = apply { this.apiKey = apiKey }
        fun userId(userId: String?) = apply { this.userId = userId }
        fun stores(list: List<Store>) = apply { this.stores.addAll(list) }
        fun logLevel(level: LogLevel) = apply { this.logLevel = level }
        fun readyToOpenDeeplink(ready: Boolean) = apply { this.readyToOpenDeeplink = ready }
        fun runningMode(runningMode: PLYRunningMode) = apply { this.runningMode = runningMode }
        fun build(): Fenteno {
            // The context is set again here in case it was replaced after this builder was
            // created.
            PLYManager.setContext(context.applicationContext)

            // The key is copied even when null, which overwrites any key set by an earlier
            // build().
            this@Fenteno.apiKey = this.apiKey
            // Stores are appended to the shared available list, so calling build() twice registers
            // the same stores twice.
            PLYStoreManager.getAvailableStores().addAll(this.stores)
            PLYSessionManager.register()
            if (this.userId != null) {
                // The SDK user id is set before logLevel, readyToOpenDeeplink and runningMode are
                // copied below, so the login runs under whatever values those globals held before
                // build().
                this@Fenteno.userLogin(this.userId!!)
            }
            this@Fenteno.logLevel = this.logLevel
            // Assigning through the property setter opens pending deeplinks right away when
            // PLYManager is already initialized, even though runningMode is only applied on the
            // next line.
            this@Fenteno.readyToOpenDeeplink = this.readyToOpenDeeplink
            this@Fenteno.runningMode = this.runningMode
            // This checks only the stores passed to this builder; stores already in the shared
            // list are not counted.
            if (this.stores.isEmpty()) PLYLogger.i("No stores set, in-app purchases will not be supported by Fenteno SDK")
            return this@Fenteno
        }
    }
    // endregion
}
