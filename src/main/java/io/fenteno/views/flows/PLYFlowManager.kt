/*
 * Tracks a running flow of presentations: a back-stack queue, a cache keyed by flow, step, action
 * and version, a session id, and navigation fields describing how the current step was reached.
 * update pushes a step, marks the flow running and starts a session if none exists. popLastStep
 * goes back by re-applying the new top through update without queuing it again. pause only clears
 * the running state, while stop also sends the close callback, wipes queue, cache, session and
 * navigation fields, and emits a closed event.
 */
package io.fenteno.views.flows

import io.fenteno.ext.PLYEvent
import io.fenteno.ext.PLYLogger
import io.fenteno.ext.PLYProductViewResult
import io.fenteno.managers.PLYEventManager
import io.fenteno.managers.PLYPresentationManager
import io.fenteno.models.Flow
import io.fenteno.models.PLYInternalPresentation
import io.fenteno.models.PLYPlan
import io.fenteno.views.presentation.PLYPresentationViewController
import io.fenteno.views.presentation.models.CloseSource
import java.util.Collections
import java.util.UUID

object PLYFlowManager {

    var isRunning: Boolean = false

    private var currentFlow: Flow?  = null

    /**
     * Set and cleared only through flowDisplayed and flowRemoved, independently of isRunning.
     */
    internal var currentDisplayedFlow: Flow?  = null

    var sessionId: UUID? = null


    // Navigation parameters
    var fromStepId: String? = null
    var fromActionId: String? = null
    var transitionType: String? = null
    internal var closeCallback: ((result: PLYProductViewResult, plan: PLYPlan?) -> Unit)? = null

    /** View Queue */
    private val _queue: MutableList<PLYInternalPresentation> = mutableListOf()
    /**
     * Read-only view over _queue, so later changes to _queue show through it.
     */
    val queue: List<PLYInternalPresentation>
        get() = Collections.unmodifiableList(_queue)

    private val cachedPresentations = mutableMapOf<StepActionKey, PLYInternalPresentation>()

    private var isPaused = false

    /**
     * Called by presentation controller when a step has been updated in the current flow.
     * @param presentation    New presentation to be added to the queue.
     */
    fun update(presentation: PLYInternalPresentation, addToQueue: Boolean = true) {

        PLYLogger.internalLog("Updating flowManager with presentation: ${presentation.id}, flow: ${presentation.flow}")

        // A presentation without a flow pauses the manager and leaves queue, cache and currentFlow
        // unchanged.
        val presentedFlow = presentation.flow ?: run {
            pause()
            return
        }

        // Update current flow pointer.
        currentFlow = presentedFlow

        if (addToQueue){
            // Add presentation to the queue.
            _queue.add(presentation)
        }

        // Add presentation to cached presentations.
        addToCache(
            presentation = presentation,
            flowId = presentedFlow.id,
            stepId = presentedFlow.stepId,
            actionId = null,
            version = presentedFlow.version
        )

        // An existing session id survives pause and a later update; only stop resets it, so
        // pausing and resuming continues the same session.
        if (!isRunning) {
            PLYLogger.internalLog("Flow was not running, starting flow...")
            isRunning = true
            isPaused = false

            // Start a flow session if none exists.
            sessionId = sessionId ?: UUID.randomUUID()
        }

        PLYLogger.internalLog("Flow presentations queue (${queue.size}): ${queue.joinToString { it.id.toString() }}")
    }

    /**
     * Stops the flow, sends the result callback and clears cache and queue.
     */
    fun stop() {
        pause()
        PLYLogger.internalLog("Stopping flow.")
        PLYPresentationManager.sendResultCallback(closeCallback)
        // Cleared after sending so a later stop does not send the same callback again.
        closeCallback = null

        PLYLogger.internalLog("Flow hard stop, clearing flow cache and queue...")
        cachedPresentations.clear()
        _queue.clear()

        sessionId = null
        fromStepId = null
        fromActionId = null
        transitionType = null

        PLYEventManager.newEvent(PLYEvent.PresentationClosed())
    }

    fun pause() {
        // Pause the current flow from running.
        PLYLogger.internalLog("Flow paused")
        isPaused = true
        isRunning = false
    }

    /**
     * Pops last step from the queue and updates with the new last one.
     */
    fun popLastStep(): Boolean {
        // For example, queue [A, B, C] becomes [A, B] and B is re-applied through update; from [A]
        // the queue empties and false is returned.
        if (_queue.isNotEmpty())
            _queue.removeAt(_queue.lastIndex)

        val lastPresentation = queue.lastOrNull()
        lastPresentation?.let {
            update(it, addToQueue = false)
            return true
        }

        return false
    }

    fun getStepFromCache(flowId: String, stepId: String, actionId: String?, version: String) : PLYInternalPresentation? {
        val stepKey = StepActionKey(flowId, stepId, actionId, version)
        return cachedPresentations[stepKey]
    }

    fun addToCache(presentation: PLYInternalPresentation, flowId: String?, stepId: String?, actionId: String?, version: String?) {
        // Flow, step and version are required, so a null in any of them skips caching; a null
        // actionId is a valid key part, as update uses for plain step entries.
        if (flowId == null || stepId == null || version == null) return

        val stepKey = StepActionKey(flowId, stepId, actionId, version)
        cachedPresentations[stepKey] = presentation
    }

    fun getRunningFlow(): Flow? {
        // A paused or stopped flow reports null even though currentFlow still holds the last flow.
        return if (isRunning){
            currentFlow
        } else {
            null
        }
    }

    fun flowDisplayed(flow: Flow?) {
        currentDisplayedFlow = flow
    }

    fun flowRemoved(flow: Flow?) {
        // Compares ids, so passing null while nothing is displayed also matches (null == null) and
        // sets closeSource to SYSTEM.
        if(currentDisplayedFlow?.id == flow?.id) {
            currentDisplayedFlow = null
            PLYPresentationViewController.closeSource = CloseSource.SYSTEM;
        }
    }
}
