/*
 * Hosts one paywall presentation inside a FrameLayout. On attach it builds a view model, merges
 * launch properties from the controller and the arguments, and shows a spinner. It then loads a
 * cached or fetched presentation and renders its root component into the content frame. The view
 * model emits PresentationViewState values on a flow, which is collected on the main dispatcher
 * and routed by onStateChanged to dialogs, intents, flow navigation, reloads or plan selection.
 * Lifecycle callbacks from the hosting LifecycleOwner forward displayed and hidden notifications
 * to the controller's current presentation. Detaching tears down the model, cancels collection
 * and, guarded by a flag, reports the close once.
 */
package io.fenteno.views.presentation

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Space
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import coil3.request.ImageRequest
import coil3.request.target

import io.fenteno.R
import io.fenteno.common.coroutinesExceptionHandler
import io.fenteno.common.getActivity
import io.fenteno.common.isTV
import io.fenteno.common.openPDFUrl
import io.fenteno.common.plyString
import io.fenteno.common.fentenoScope
import io.fenteno.common.getDeviceType
import io.fenteno.ext.PLYAlertMessage
import io.fenteno.ext.PLYEvent
import io.fenteno.ext.PLYHeaderButtonAlignment
import io.fenteno.ext.PLYLogger
import io.fenteno.ext.PLYPresentationDisplayMode
import io.fenteno.ext.PLYPresentationProperties
import io.fenteno.ext.PLYProductViewResult
import io.fenteno.ext.Fenteno
import io.fenteno.ext.State
import io.fenteno.managers.PLYEventManager
import io.fenteno.managers.PLYManager
import io.fenteno.managers.PLYPresentationManager
import io.fenteno.managers.PLYProductsManager
import io.fenteno.managers.PLYSessionManager
import io.fenteno.managers.PLYStoreManager
import io.fenteno.models.HeaderButton
import io.fenteno.models.PLYInternalPresentation
import io.fenteno.models.PLYPlan
import io.fenteno.models.PLYPromoOffer
import io.fenteno.views.CoilImageLoader
import io.fenteno.views.PLYActivity
import io.fenteno.views.PLYTVLinkActivity
import io.fenteno.views.PLYWebViewActivity
import io.fenteno.views.flows.PLYFlowListener
import io.fenteno.views.flows.PLYFlowManager
import io.fenteno.views.getComponentView
import io.fenteno.views.onClick
import io.fenteno.views.parseColor
import io.fenteno.views.px
import io.fenteno.views.presentation.containers.ContainerView
import io.fenteno.views.presentation.models.CloseSource
import io.fenteno.views.presentation.models.PLYTransition

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import java.util.Date

/**
 * Runs its coroutines in its own scope on the main dispatcher, so UI work launched with plain
 * launch needs no dispatcher switch; only component display and plan defaults move to
 * Dispatchers.Default.
 */
class PLYPresentationView @JvmOverloads constructor(
    context: Context, private val arguments: Bundle? = null, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), DefaultLifecycleObserver, CoroutineScope {

    /**
     * A SupervisorJob keeps one failing child, such as a component's display job, from cancelling
     * its siblings like the state collector; the shared exception handler receives such failures.
     */
    private val job : CompletableJob = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job +  coroutinesExceptionHandler

    /**
     * The three callbacks are filled on attach from PLYPresentationManager.propertiesLoaded unless
     * already set, and all are nulled in onViewDestroyed so they cannot fire after the view is
     * gone.
     */
    private var callbackPaywallClose: (() -> Unit)? = null
    private var callbackResultHandler: ((PLYProductViewResult, PLYPlan) -> Unit)? = null
    /**
     * Invoked with false on LoadFailure and then nulled, so that path reports a failed load at
     * most once.
     */
    internal var callbackPaywallLoaded: ((Boolean) -> Unit)? = null

    /**
     * Set on each attach; used only to compute the elapsed milliseconds written to the internal
     * timing logs.
     */
    internal var launchedTimeMs: Long = 0
    /**
     * Becomes true only once refreshPresentation has obtained a presentation; it stays false if
     * fetching returns null.
     */
    var isReady = false
    var isLoaded = false
    /**
     * Reset to false at the start of every refresh and set true by onLoaded, so onLoaded's work
     * runs once per refresh and display is skipped once the view counts as loaded.
     */
    internal var viewLoaded = false

    /**
     * Created in onAttachedToWindow; public methods that may run before attach check isInitialized
     * first.
     */
    private lateinit var model: PLYPresentationViewModel

    /**
     * Looked up lazily in the inflated template, so both the TV and the default layouts must
     * contain these ids.
     */
    private val contentLayout: FrameLayout by lazy { findViewById<FrameLayout>(R.id.content) }
    private val contentLoadingProgress: ProgressBar by lazy { findViewById<ProgressBar>(R.id.contentLoadingProgress) }

    /**
     * Makes onViewDestroyed idempotent, since onPause can call onDetachedFromWindow before the
     * system detaches the view again.
     */
    private var closed = false

    // Header button

    private val buttonContainer by lazy { findViewById<LinearLayout>(R.id.button_container) }
    /**
     * Declared nullable so the header code can use safe calls when a template lacks these ids.
     */
    private val buttonIcon: ImageView? by lazy { findViewById<ImageView>(R.id.button_icon) }
    private val buttonText: TextView? by lazy { findViewById<TextView>(R.id.button_text) }

    // Flow can be null if the view is not displayed in a flow
    private var flowListener: PLYFlowListener? = null
    /**
     * Handle of the state collector, cancelled on detach so states emitted afterwards are not
     * handled by a detached view.
     */
    private var collectJob: Job? = null

    /**
     * Each instance gets a freshly generated id, and the layout is chosen by device type before
     * any lazy view lookup runs.
     */
    init {
        // For example, on a TV the tv template is inflated; otherwise the default template is
        // used.
        id = ViewCompat.generateViewId()
        if ( isTV(context) ) {
            inflate(context, R.layout.ply_template_tv_view, this)
        } else {
            inflate(context, R.layout.ply_template_view, this)
        }
    }

    /**
     * Captured in onCreate when the lifecycle owner is an Activity, preferred by getActivity, and
     * cleared in onDestroy.
     */
    private var lifecycleActivity: Activity? = null

    /**
     * The order matters: the model must exist before properties are stored, and the collector
     * starts before the load is launched, so states emitted while loading are not missed.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Add the view as a lifecycle observer
        val activity = this.context as? LifecycleOwner
        // Lifecycle callbacks only arrive when the context itself is a LifecycleOwner; otherwise
        // onCreate, onStart and similar are never called.
        activity?.lifecycle?.addObserver(this)

        PLYSessionManager.startSDK()

        // A new view model is built on each attach with the application context; the activity is
        // handed over separately and cleared in onDestroy.
        model = PLYPresentationViewModel(context.applicationContext)

        // Set Activity
        getActivity()?.let {
            model.activity = it
        }

        launchedTimeMs = System.currentTimeMillis()

        // Add view properties to the view model
        val properties: PLYPresentationProperties? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Properties stashed on the controller take priority over the "properties" argument;
            // API 33 and above use the typed getParcelable overload.
            PLYPresentationViewController.savedViewProperties ?: arguments?.getParcelable("properties", PLYPresentationProperties::class.java)
        } else {
            PLYPresentationViewController.savedViewProperties ?: arguments?.getParcelable("properties")
        }
        model.viewProperties = properties

        // Cleared right after reading, so a later view does not pick up the same stashed
        // properties.
        PLYPresentationViewController.savedViewProperties = null

        collectJob = launch {
            model.state.collect {
                onStateChanged(it)
            }
        }

        // Content stays invisible behind the spinner until the presentation is rendered.
        contentLayout.visibility = View.INVISIBLE
        contentLoadingProgress.visibility = View.VISIBLE

        (model.viewProperties?.backgroundColor
            ?: savedState?.backgroundColor)?.let {
            // The background comes from the view properties, or else from the shared saved state,
            // and is parsed with white passed as the default.
            setBackgroundColor(parseColor(it, Color.WHITE))
        }
        val progressColor = model.viewProperties?.progressColor
            ?: savedState?.progressColor
        // A custom progress color is parsed with the themed loading color as its default; without
        // one, the themed color is used directly.
        val progressLoadingColor = if (progressColor != null) {
            ColorStateList.valueOf(parseColor(progressColor, ResourcesCompat.getColor(resources, R.color.ply_presentation_loading_color, getActivity()?.theme)))
        } else {
            ColorStateList.valueOf(ResourcesCompat.getColor(resources, R.color.ply_presentation_loading_color, getActivity()?.theme))
        }
        contentLoadingProgress.indeterminateTintList = progressLoadingColor

        // Padding content for edge to edge support
        contentLayout.setOnApplyWindowInsetsListener { _, windowInsets ->
            contentLayout.setPaddingRelative(0, 0, 0, windowInsets.systemWindowInsetBottom)
            // The bottom system inset becomes content padding. clipToPadding false lets children
            // draw under that padding, and the insets are returned unchanged so children still
            // receive them.
            contentLayout.clipToPadding = false
            windowInsets
        }

        // The elvis keeps any callback already set on this instance and only otherwise takes the
        // one from the manager's loaded properties.
        callbackPaywallClose = callbackPaywallClose ?: PLYPresentationManager.propertiesLoaded?.onClose
        callbackPaywallLoaded = callbackPaywallLoaded ?: PLYPresentationManager.propertiesLoaded?.onLoaded
        callbackResultHandler = callbackResultHandler ?: PLYPresentationManager.propertiesLoaded?.resultHandler

        // The saved state serves as a fallback id source when the view properties carry no cached
        // id.
        val cachedPresentationId = model.viewProperties?.cachedPresentationId ?: savedState?.presentationId


        // Fills presentationId only when it is missing; for example, presentationId null with
        // cachedPresentationId "abc" becomes "abc". Null view properties stay null.
        model.viewProperties = model.viewProperties?.let { viewProperties ->

            viewProperties.copy(
                presentationId = (model.viewProperties?.presentationId ?: cachedPresentationId)
            )
        }


        // A failed configuration check closes through the controller instead of loading. Otherwise
        // a cached presentation matching the request, presentation or placement id is passed on,
        // and a null cache makes refreshPresentation fetch.
        launch {
            if ( model.verifyConfiguration() == false){
                PLYPresentationViewController.processActionClose()
            }
            else
                refreshPresentation(PLYPresentationManager.findCachedPresentation(model.viewProperties?.requestId, model.viewProperties?.presentationId, model.viewProperties?.placementId))
        }
    }


    /**
     * Called on the main dispatcher by the collector. Each state maps to one UI action, and the
     * exhaustive when forces new state types to be handled here.
     */
    internal fun onStateChanged(state: PresentationViewState) {
        when (state) {
            is PresentationViewState.ConfirmPurchase -> confirmPurchase(
                store = state.name,
                plan = state.plan,
                offer = state.offer,
                onCancelled = state.onCancelled
            )

            is PresentationViewState.DisplayAlert -> displayAlert(state.alert)
            PresentationViewState.Empty -> Unit
            PresentationViewState.Loaded -> onLoaded()
            // Reports the failure to the loaded callback and drops it, so a later success through
            // onLoaded's path cannot call it again.
            PresentationViewState.LoadFailure -> {
                callbackPaywallLoaded?.invoke(false)
                callbackPaywallLoaded = null
            }

            is PresentationViewState.OpenExternalDeepLink -> {
                // launchIntent catches any failure to start the activity and logs it with the url.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(state.url))
                launchIntent(intent, state.url)
            }

            is PresentationViewState.OpenPDF -> {
                context.openPDFUrl(state.url)
            }

            is PresentationViewState.OpenPresentation -> openPresentation(state.id)
            is PresentationViewState.OpenPlacement -> openPlacement(state.id)
            PresentationViewState.OpenPromoCode -> {
                // The store manager supplies the promo-code url, which is opened with a plain view
                // intent.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(PLYStoreManager.getPromoCodeUrl()))
                launchIntent(intent, "store for promo code")
            }
            is PresentationViewState.OpenWebView -> {
                try {
                    // Non-Play-Store urls open in-app, as a TV link screen or a web view titled by
                    // state.title, else the url host, else an empty string; Play Store urls go to
                    // the system first.
                    if (!state.url.startsWith("https://play.google.com")) {
                        val title = state.title ?: (Uri.parse(state.url).host ?: "")
                        if (isTV(context)) {
                            launchIntent(PLYTVLinkActivity.newIntent(context, state.url, title), state.url)
                        } else {
                            launchIntent(PLYWebViewActivity.newIntent(context, state.url, title), state.url)
                        }
                    } else {
                        try {
                            // We shall test if store intent can handle url properly
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.setData(Uri.parse(state.url))
                            // The intent is started directly, so a failure here reaches the catch
                            // below.
                            getActivity()?.startActivity(intent) ?: run {
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                context.startActivity(intent)
                            }
                        } catch (e: ActivityNotFoundException) {
                            PLYLogger.e("No activity found to handle url: " + state.url, e)
                            // If no activity is found we will try opening with webview in app
                            val title = state.title ?: (Uri.parse(state.url).host ?: "")
                            launchIntent(PLYWebViewActivity.newIntent(context, state.url, title), state.url)
                        }
                    }
                } catch (e: ActivityNotFoundException) {
                    PLYLogger.e("Unable to display " + state.url, e)
                }
            }
            is PresentationViewState.Purchase -> model.preparePurchase(getActivity(), state.plan, state.offer)
            is PresentationViewState.OpenFlowStep -> {
                // Delegates to flowOpenStep, which hides this screen before asking the flow
                // listener to navigate.
                flowOpenStep(state.actionId, state.isConditional, state.transition)
            }
            PresentationViewState.RefreshPresentation -> {
                launch {
                    // Passing null forces refreshPresentation to fetch the presentation instead of
                    // using a cache.
                    refreshPresentation(null)
                }
            }
            PresentationViewState.RestoreState -> {
                restoreState()
            }
            is PresentationViewState.SelfClose -> {
                // Inside a flow the listener decides how to close, using the controller's closeAll
                // flag; outside a flow the view closes itself.
                flowListener?.onCloseRequested(PLYPresentationViewController.closeSource.closeAll) ?: close()
            }

            PresentationViewState.DefaultPlanLoaded -> {
                launch {
                    // Re-applies the default plan without the reset flag that onLoaded passes.
                    applySelectedForPlan()
                }
            }
        }
    }

    /**
     * The close callback takes precedence; only when none is set does the view remove itself from
     * its parent ViewGroup.
     */
    private fun close() {
        callbackPaywallClose?.let { it() } ?: run {
            (parent as? ViewGroup)?.removeView(this)
        }
    }

    /**
     * Reloads content: it hides the content while attached, resolves the presentation, updates the
     * model and controller session, then renders. A null result returns early and leaves the
     * spinner showing.
     */
    private suspend fun refreshPresentation(cache: PLYInternalPresentation?){
        viewLoaded = false

        PLYLogger.internalLog("Refresh started in ${System.currentTimeMillis() - launchedTimeMs}")
        if(isAttachedToWindow) {
            contentLayout.visibility = View.INVISIBLE
            contentLoadingProgress.visibility = View.VISIBLE
        }

        // The "displayMode" argument must name a PLYPresentationDisplayMode constant, because
        // valueOf throws for any other string; it defaults to DEFAULT.
        val displayMode = arguments?.getString("displayMode") ?: PLYPresentationDisplayMode.DEFAULT.name

        // A cached presentation wins; otherwise the model fetches using the "template" argument
        // and the display mode.
        val presentation = cache ?: model.getPresentation(arguments?.getString("template"), PLYPresentationDisplayMode.valueOf(displayMode)) ?: return
        isReady = true

        // Plans collected for events are cleared before the new presentation starts its session.
        PLYEvent.clearPlans()

        // The flow listener hears of the presentation before the model and session are updated.
        flowListener?.onPresentationReady(PLYPresentationManager.toPublicPresentation(presentation))

        model.presentation = presentation
        model.properties = PresentationProperties(presentation)

        // From here on presentationId holds the loaded presentation's vendor id, whatever id was
        // requested.
        model.viewProperties = model.viewProperties?.let { viewProperties ->
            viewProperties.copy(
                presentationId = presentation.vendorId
            )
        } 
        PLYPresentationManager.sessionStarted(presentation = PLYPresentationManager.toPublicPresentation(presentation))

        // reset last saved state
        savedState = null

        // The shared saved state is cleared first, so its colors and id apply only to the first
        // load after it was set.
        display(presentation)

    }

    /**
     * Returns the launched Job. It does nothing when detached or already loaded, rebuilds the
     * content frame from the root component, and starts the component's own display on
     * Dispatchers.Default.
     */
    private fun display(presentation: PLYInternalPresentation): Job = launch {
        if (!isAttachedToWindow || viewLoaded) return@launch

        PLYLogger.internalLog("Display called in ${System.currentTimeMillis() - launchedTimeMs}")

        setBackgroundColor(parseColor(presentation.backgroundColor(), Color.WHITE))
        // Both this view and the content frame get the presentation's background, with white
        // passed as the default.
        contentLayout.setBackgroundColor(parseColor(presentation.backgroundColor(), Color.WHITE))
        contentLayout.removeAllViews()

        presentation.rootComponent()?.let {
            getComponentView(contentLayout, it)?.let { componentView ->
                componentView.getComponentView()?.let { view ->
                    view.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    if (componentView is ContainerView)
                        // Container components are registered with the controller, which later
                        // applies dimensions, selections and focus across them.
                        PLYPresentationViewController.addContainer(componentView)
                    contentLayout.addView(view)
                    launch(Dispatchers.Default) {
                        componentView.displayComponent(this@PLYPresentationView)
                    }
                }
            }
        }
        // Only a warning is logged; display goes on for anonymous users without an action handler.
        if (Fenteno.isAnonymous() && PLYPresentationViewController.paywallActionHandler == null) {
            PLYLogger.w("Your app is showing paywalls to anonymous users but doesn't listen to Login tapped button event. You shall use `Fenteno.setPaywallActionsInterceptor() to listen to that event and display your login view or identify your user using `Fenteno.userLogin()`")
        }
    }

    /**
     * Alerts are shown only while attached and visible. Strings are resolved up front, and an
     * explicit contentMessage overrides the content key.
     */
    private fun displayAlert(alert: PLYAlertMessage) {
        if (isAttachedToWindow && visibility == View.VISIBLE) {
            var title = context.plyString(alert.titleKey)
            var btnConfirm = context.plyString(alert.buttonKey)
            var contentMessage = alert.contentMessage ?: context.plyString(alert.contentKey)
            // Re-checks attachment and visibility at dismissal, because the dialog can outlive the
            // view's visible state.
            val block: () -> Unit = {
                if (isAttachedToWindow && visibility == View.VISIBLE) {
                    alert.onDismiss()
                }
            }

            // With a custom UI handler, progress is hidden and the handler decides; its
            // defaultAction shows the built-in dialog. Without one, the built-in dialog is shown
            // directly.
            Fenteno.uiHandler?.let { uiHandler ->
                model.hideProgress()
                uiHandler.onAlert(
                    alert = alert,
                    view = this,
                    activity = getActivity(),
                    defaultAction = { displayMessage(title, contentMessage, btnConfirm, block) }
                )
            } ?: displayMessage(title, contentMessage, btnConfirm, block)
        }
    }

    /**
     * An AlertDialog needs an activity, so nothing is shown without one or while detached. It is
     * not cancelable, so only the button dismisses it and runs block.
     */
    private fun displayMessage(title: String? = null, message: String? = null, button: String? = null, block: (() -> Unit)? = null) {
        val activity = getActivity()
        if (!isAttachedToWindow || activity == null) return

        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(button ?: context.plyString(android.R.string.ok)) { dialog, _ ->
                block?.let { it() }
                dialog.dismiss()
            }
            .setCancelable(false)
            .create()
            .show()
    }

    /**
     * The view counts as root when the controller has no listeners, and also when reading them
     * throws.
     */
    private fun isRootView(): Boolean {
        return try {
            PLYPresentationViewController.listeners.isNullOrEmpty()
        } catch (e:Throwable) {
            true
        }
    }

    /**
     * Asks the user to confirm a purchase from a different store, named by store in the format
     * string. Continue purchases only while the activity is not finishing; Cancel runs
     * onCancelled.
     */
    private fun confirmPurchase(store: String?, plan: PLYPlan?, offer: PLYPromoOffer?, onCancelled: (() -> Unit)?=null) {
        val activity = getActivity() ?: return

        AlertDialog.Builder(activity)
            .setTitle(context.plyString(R.string.ply_modal_change_plan_different_store_title))
            .setMessage(
                String.format(
                    context.plyString(R.string.ply_modal_change_plan_different_store_content),
                    store
                )
            )
            .setPositiveButton(context.plyString(R.string.ply_modal_change_plan_different_store_continue_button)) { dialog, _ ->
                if (!activity.isFinishing)
                    PLYManager.purchase(activity, plan, offer)
                else
                    PLYLogger.e("No activity found as host of Fenteno paywall view")
                dialog.dismiss()
            }.setNegativeButton(context.plyString(R.string.ply_modal_change_plan_different_store_cancel_button)) { dialog, _ ->
                onCancelled?.invoke()
                dialog.dismiss()
            }
            .create()
            .show()

    }

    /**
     * Hides this screen before asking the flow listener for the next step. Without a listener the
     * screen is still marked hidden and the store state reset, but no step opens.
     */
    private fun flowOpenStep(
        actionId: String,
        isConditional: Boolean,
        transition: PLYTransition?
    ) {
        if (!isAttachedToWindow) return

        if (isTV(context)) {
            // On TV this view gives up focus and blocks its descendants, so the remote cannot move
            // focus into the hidden screen; restoreState reverses it.
            isFocusable = false
            isFocusableInTouchMode = false
            descendantFocusability = FOCUS_BLOCK_DESCENDANTS
        }

        PLYPresentationViewController.current?.onHidden()
        // The store state is reset to Empty before navigation.
        PLYStoreManager.updateState(State.Empty)
        flowListener?.onNextStepRequest(actionId, isConditional, transition)
    }

    /**
     * Opens another presentation in a new PLYActivity, carrying this view's display mode and the
     * current presentation's background and close-button colors.
     */
    private fun openPresentation(id: String) {
        if (!isAttachedToWindow) return
        if (isTV(context)) {
            isFocusable = false
            isFocusableInTouchMode = false
            descendantFocusability = FOCUS_BLOCK_DESCENDANTS
        }

        PLYPresentationViewController.current?.onHidden()
        PLYStoreManager.updateState(State.Empty)

        // The same valueOf rule applies: an unknown "displayMode" string throws here.
        val displayMode = PLYPresentationDisplayMode.valueOf(arguments?.getString("displayMode") ?: PLYPresentationDisplayMode.DEFAULT.name)

        val backgroundColor = PLYPresentationViewController.current?.presentation?.backgroundColor()
        val closeButtonColor = PLYPresentationViewController.current?.presentation?.closeButtonColor()

        val view = PLYActivity.newIntent(
            context,
            properties = PLYActivity.Properties(
                presentationVendorId = id,
                displayMode = displayMode,
                backgroundColor = backgroundColor,
                closeButtonColor = closeButtonColor
            )
        )
        launchIntent(view)
    }

    /**
     * Builds the same PLYActivity intent as openPresentation, with the given id passed as the
     * presentation vendor id.
     */
    private fun openPlacement(id: String) {
            if (!isAttachedToWindow) return
            if (isTV(context)) {
                isFocusable = false
                isFocusableInTouchMode = false
                descendantFocusability = FOCUS_BLOCK_DESCENDANTS
            }

            PLYPresentationViewController.current?.onHidden()
            PLYStoreManager.updateState(State.Empty)

            val displayMode = PLYPresentationDisplayMode.valueOf(arguments?.getString("displayMode") ?: PLYPresentationDisplayMode.DEFAULT.name)
                    
            val backgroundColor = PLYPresentationViewController.current?.presentation?.backgroundColor()
            val closeButtonColor = PLYPresentationViewController.current?.presentation?.closeButtonColor()

            val view = PLYActivity.newIntent(
                context,
                properties = PLYActivity.Properties(
                    presentationVendorId = id,
                    displayMode = displayMode,
                    backgroundColor = backgroundColor,
                    closeButtonColor = closeButtonColor
                )
            )
            launchIntent(view)
    }

    /**
     * Reverses the hiding done before navigation: on TV it makes the view focusable again and
     * requests focus, then marks the current presentation displayed.
     */
    private fun restoreState() {
        if (!isAttachedToWindow) return

        if (isTV(context)) {
            isFocusable = true
            isFocusableInTouchMode = true
            descendantFocusability = FOCUS_AFTER_DESCENDANTS
            requestFocus()
        }

        PLYPresentationViewController.current?.onDisplayed()
    }

    /**
     * Runs once per refresh, guarded by viewLoaded. It records the first display time of the
     * session, then finishes setup in a coroutine: dimensions, displayed state, plan and option
     * selection, plan defaults, insets, labels, a product retry and TV focus.
     */
    internal fun onLoaded() {
        if (viewLoaded) return

        PLYLogger.internalLog("onLoaded called in ${System.currentTimeMillis() - launchedTimeMs}")

        // The display start is set only if still null, so later presentations in the same session
        // keep the first timestamp.
        if (PLYSessionManager.getDisplayedStartedAt() == null)
            PLYSessionManager.setDisplayedStartedAt(Date())
        viewLoaded = true

        launch {

            PLYPresentationViewController.applyDimensionsConstraints()

            PLYPresentationViewController.current?.onDisplayed()

            // Passes reset true, unlike the DefaultPlanLoaded path, so the initial selection is
            // applied from scratch.
            applySelectedForPlan(true)

            model.presentation?.selects?.forEach {
                PLYPresentationViewController.applyDefaultSelectedOptions(it)
            }
            PLYLogger.internalLog("Finished apply selected for Plan after ${(System.currentTimeMillis() - launchedTimeMs)}")

            launch(Dispatchers.Default) {
                loadPlanDefaults()
            }
            // Re-dispatches insets now that the rendered content exists, so the padding and header
            // listeners receive them.
            ViewCompat.requestApplyInsets(this@PLYPresentationView)

            launch {
                refreshLabels()
            }

            // Retries product loading only when a store exists, no store products are loaded and
            // the presentation has plans; labels are refreshed on success, and a failure event is
            // sent otherwise.
            if (PLYStoreManager.hasStore() && !PLYProductsManager.hasStoreProducts() && !model.presentation()?.plans().isNullOrEmpty()) {
                PLYLogger.w("Trying again to retrieve ${PLYStoreManager.getStoreType()} products to purchase")
                PLYProductsManager.allProducts(true)
                if (PLYProductsManager.hasStoreProducts()) {
                    PLYPresentationViewController.updateAllLabels()
                } else {
                    PLYLogger.w("No products were found in ${PLYStoreManager.getStoreType()} to purchase")
                    PLYEventManager.newEvent(PLYEvent.StoreProductFetchFailed(null))
                }
            }

            // Sets up TV focus only when getDeviceType returns the string "TV".
            if ( getDeviceType(context) == "TV" )
                PLYPresentationViewController.setupFocus()
        }
    }

    /**
     * Clears the current selection, then lets the controller select the presentation's default
     * plan vendor id, passing reset through.
     */
    private suspend fun applySelectedForPlan(reset: Boolean = false) {
        PLYPresentationViewController.current?.selectedPlanId = null
        PLYPresentationViewController.applySelectedForPlan(null, PLYPresentationViewController.current?.presentation?.defaultPlanVendorId, reset)
    }

    /**
     * Shows the header even if the presentation hides it, because forceDisplay bypasses the
     * visibility checks; it also records displayCloseButton true in the properties.
     */
    fun showHeaderButton(){
        buttonContainer?.visibility = View.VISIBLE
        if ( this::model.isInitialized ) {
            model.viewProperties = model.viewProperties?.let { viewProperties ->
                viewProperties.copy(
                    displayCloseButton = true
                )
            }
            model.presentation?.headerButton()?.let { headerButton ->
                displayHeaderButton(headerButton, true)
            }
        }
    }

    /**
     * Records displayCloseButton false, so a later non-forced displayHeaderButton keeps the header
     * hidden.
     */
    fun hideHeaderButton(){
        buttonContainer?.visibility = View.GONE
        if ( this::model.isInitialized ) {
            model.viewProperties = model.viewProperties?.let { viewProperties ->
                viewProperties.copy(
                    displayCloseButton = false
                )
            }
        }
    }

    /**
     * Without forceDisplay, the header stays gone when the button is not visible or
     * displayCloseButton is false. Otherwise it positions, wires, styles and re-orders the
     * header's children.
     */
    private fun displayHeaderButton(headerButton: HeaderButton, forceDisplay: Boolean = false) {
        if ( !forceDisplay && ( headerButton.isVisible == false || model.viewProperties?.displayCloseButton == false) ) {
            buttonContainer?.visibility = View.GONE
            return
        }
        // Maps the header alignment to FrameLayout gravity: LEADING to START, CENTER to
        // CENTER_HORIZONTAL, TRAILING to END.
        buttonContainer?.updateLayoutParams<FrameLayout.LayoutParams> {
            gravity = when (headerButton.alignment) {
            PLYHeaderButtonAlignment.LEADING -> {
                Gravity.START
            }
            PLYHeaderButtonAlignment.CENTER -> {
                Gravity.CENTER_HORIZONTAL
            }
            PLYHeaderButtonAlignment.TRAILING -> {
                Gravity.END
            }
        }
        }

        // The click handler runs in the view's scope, so it stops with the view's job.
        buttonContainer?.onClick {
            launch {
                handleHeaderButton(headerButton)
            }
        }

        // Applies the top system-bar inset as the top margin and the right navigation-bar inset to
        // both side margins; API R and above read typed insets, older versions use the system
        // window insets.
        buttonContainer?.setOnApplyWindowInsetsListener { v, insets ->

            val statusBarHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
            } else {
                insets.systemWindowInsetTop
            }

            val rightHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                insets.getInsets(WindowInsetsCompat.Type.navigationBars()).right
            } else {
                insets.systemWindowInsetRight
            }

            buttonContainer.updateLayoutParams<FrameLayout.LayoutParams> {
                topMargin = statusBarHeight
                marginStart = rightHeight
                marginEnd = rightHeight
            }

            insets
        }

        // Display button text properties
        headerButton.text?.let {
            buttonText?.text = it.text
            // textSize takes sp, so a missing size gives 14 sp; the text color is parsed with
            // black passed as the default.
            buttonText?.textSize = it.size?.toFloat() ?: 14F
            buttonText?.setTextColor(parseColor(it.colors?.color(), Color.BLACK))
        }


        // Display button icon
        if (headerButton.displayDefaultIcon == true) {
            buttonIcon?.apply {
                // The default icon is only tinted, with black passed as the default tint.
                imageTintList = ColorStateList.valueOf(parseColor(headerButton.defaultIconTints?.color(), Color.BLACK))
            }
        } else {
            // Otherwise Coil loads the configured icon url into the image view, sized to px of
            // config.size, defaulting to 24.
            headerButton.icon?.let { config ->
                buttonIcon?.let { iv ->
                    CoilImageLoader.get(context).enqueue(
                        ImageRequest.Builder(iv.context).data(config.url?.url()).target(iv).size(px(config.size ?: 24)).build()
                    )
                }
            }
        }

        // Positioning button content
        buttonContainer.removeAllViews()
        // The spacer separates icon and text by px of spacerSize and shows only when both text and
        // an icon are present.
        val spacer = Space(context).apply {
            minimumWidth = px(headerButton.spacerSize)
        }
        // Children are removed and re-added in order. LEADING puts the icon first, while TRAILING
        // and CENTER both put the text first.
        when (headerButton.iconAlignment) {
            PLYHeaderButtonAlignment.LEADING -> listOf(buttonIcon, spacer, buttonText)
            PLYHeaderButtonAlignment.TRAILING -> listOf(buttonText, spacer, buttonIcon)
            PLYHeaderButtonAlignment.CENTER -> listOf(buttonText, spacer, buttonIcon)
        }.forEach { view ->
            view?.let { buttonContainer.addView(it) }
        }

        // Clear unused elements
        buttonText?.visibility = if (headerButton.text != null) View.VISIBLE else View.GONE
        // The icon shows when either the default icon or a configured icon is used.
        buttonIcon?.visibility =
            if (headerButton.displayDefaultIcon == true || headerButton.icon != null) View.VISIBLE else View.GONE
        spacer.visibility =
            if (headerButton.text != null && (headerButton.displayDefaultIcon == true || headerButton.icon != null)) View.VISIBLE else View.GONE
        // The container is shown unconditionally here, undoing any earlier GONE.
        buttonContainer.visibility = View.VISIBLE
        // Ensure layout and insets are recalculated
        ViewCompat.requestApplyInsets(this@PLYPresentationView)
    }

    /**
     * Performs close reporting once, guarded by closed. A root view sends the result only outside
     * a flow and ends the session unless the activity is changing configuration; the callbacks are
     * then dropped, and a remaining listened presentation is closed.
     */
    private fun onViewDestroyed() {
        if ( !closed ){
            closed = true
            // State is released in fentenoScope, so the release is not cancelled with this
            // view's own job.
            fentenoScope.launch {
                releaseDestroyedState()
            }
            // Only a root view, one with no controller listeners, sends results and clears
            // propertiesLoaded; nested screens leave the session alone.
            if (isRootView()) {
                if (PLYFlowManager.getCurrentDisplayedFlow() == null)
                    PLYPresentationManager.sendResultCallback(callbackResultHandler)

                // If the Presentation is destroyed because the phone is rotated then we don't need to aknowledge something has ended
                if (!(getActivity()?.isChangingConfigurations ?: false)) {
                    PLYPresentationManager.sessionClosed()
                }
                PLYPresentationManager.propertiesLoaded = null
            }

            callbackPaywallClose = null
            callbackPaywallLoaded = null
            callbackResultHandler = null

            // When listeners remain, only the last listener's presentation is closed.
            if (PLYPresentationViewController.listeners.isNotEmpty()) {
                PLYPresentationViewController.listeners.lastOrNull()?.presentation()?.let {
                    fentenoScope.launch {
                        closeListenedPresentation(it)
                    }
                }
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Only an Activity owner is kept; other owners leave getActivity falling back to the
        // context lookup.
        if (owner is Activity) {
            lifecycleActivity = owner
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // onStart and onStop mirror each other, marking the current presentation displayed and
        // hidden as the host becomes visible or stops.
        PLYPresentationViewController.current?.onDisplayed()
    }

    /**
     * When the activity is finishing and no saved state is pending, teardown runs early here
     * instead of waiting for the detach.
     */
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)

        val activity = getActivity()
        // When lifecycle is onPause with activity finishing we ask for onDetachedFromWindow
        if (activity?.isFinishing == true && savedState == null) {
            PLYLogger.d("Lifecycle onPause with activity finishing detected, Fenteno screen will close")
            onDetachedFromWindow()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        PLYPresentationViewController.current?.onHidden()
    }

    /**
     * Drops both activity references so the view and model do not hold the destroyed activity.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        lifecycleActivity = null
        model.activity = null
    }

    /**
     * Teardown order: unregister the observer, destroy the model, noting configuration changes,
     * stop collecting states, then run the guarded close logic before the close-source handling.
     */
    override fun onDetachedFromWindow() {
        (context as? LifecycleOwner)?.lifecycle?.removeObserver(this)

        val activity = getActivity()
        model.destroy(activity?.isChangingConfigurations ?: false)
        collectJob?.cancel()
        onViewDestroyed()
        // An SDK close with closeAll closes everything through the controller, and a system close
        // sends a placeholder close; both happen only outside a flow.
        when(PLYPresentationViewController.closeSource) {
            is CloseSource.SDK -> {
                val closeAll = (PLYPresentationViewController.closeSource as CloseSource.SDK).closeAll

                if (closeAll) {
                    if (PLYFlowManager.getCurrentDisplayedFlow() == null)
                        PLYPresentationViewController.selfClose(true)
                }
            }
            CloseSource.SYSTEM -> {
                if (PLYFlowManager.getCurrentDisplayedFlow() == null) {
                    PLYPresentationViewController.sendDummyClose()
                }
            }
        }
        // A root view resets the close source to SYSTEM, so the next close counts as
        // system-initiated unless it is set again.
        if (isRootView()) PLYPresentationViewController.closeSource = CloseSource.SYSTEM

        super.onDetachedFromWindow()
    }

    /**
     * Lets callers release the model's state while the view is still attached; otherwise nothing
     * happens.
     */
    fun purgeViewModelState() {
        if (isAttachedToWindow && this::model.isInitialized) {
            model.destroy(getActivity()?.isChangingConfigurations ?: false)
        }
    }

    /**
     * Returns only the superclass state; the custom colors and id are not written here.
     */
    override fun onSaveInstanceState(): Parcelable? {
        return super.onSaveInstanceState()
    }

    /**
     * Prefers starting from the activity; otherwise uses the context with FLAG_ACTIVITY_NEW_TASK.
     * Any Throwable is caught and logged with errorInfo.
     */
    private fun launchIntent(intent: Intent, errorInfo: String? = null) {
        try {
            getActivity()?.let { activity ->
                activity.startActivity(intent)
            } ?: run {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }
        } catch (e: Throwable) {
            PLYLogger.e("Unable to open " + errorInfo, e)
        }
    }

    /**
     * Passing null detaches the view from a flow, so SelfClose falls back to close() and flow
     * steps go nowhere.
     */
    fun setFlowListener(navigator: PLYFlowListener?) {
        flowListener = navigator
    }

    /**
     * The activity from the lifecycle wins; otherwise the common helper resolves one from the
     * context.
     */
    private fun getActivity(): Activity? {
        return this.lifecycleActivity ?: getActivity(this.context)
    }


    /**
     * Carries the background color, progress color and presentation id alongside the superclass
     * state.
     */
    private class SavedState(
        private val parcelable: Parcelable?,
        val backgroundColor: String? = null,
        val progressColor: String? = null,
        val presentationId: String? = null
    ) :
        BaseSavedState(parcelable) {

        /**
         * The write order, superclass state then the three strings, must match the read order in
         * createFromParcel.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(parcelable, flags)
            out.writeString(backgroundColor)
            out.writeString(progressColor)
            out.writeString(presentationId)
        }

        class Creator : Parcelable.Creator<SavedState> {
            /**
             * The reads follow the same order as writeToParcel, and the nested parcelable uses
             * this class's class loader.
             */
            override fun createFromParcel(parcel: Parcel) = SavedState(
                parcel.readParcelable(SavedState::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = Creator()
        }
    }

    companion object {
        /**
         * Shared by all instances through the companion. It is read on attach for colors and the
         * id, checked in onPause, and cleared once a presentation is refreshed.
         */
        private var savedState: SavedState? = null
    }

}
