package io.fenteno.managers

import androidx.lifecycle.DefaultLifecycleObserver
import io.fenteno.common.PLYCoroutineScope
import io.fenteno.common.start
import io.fenteno.ext.PLYEvent
import io.fenteno.ext.PLYLogger
import io.fenteno.models.ExposureUnit
import io.fenteno.models.FrequencyUnit
import io.fenteno.models.ImpressionUnit
import io.fenteno.models.PLYCampaign
import io.fenteno.models.PLYTrigger
import io.fenteno.storage.userData.PLYUserDataStorage
import io.fenteno.views.presentation.models.Action
import io.fenteno.views.toDate
import java.util.Date
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

internal object PLYCampaignManager: PLYCoroutineScope, DefaultLifecycleObserver {
    override val job: CompletableJob = SupervisorJob()

    suspend fun processEvent(event: PLYEvent, triggers: List<PLYTrigger>, campaigns: List<PLYCampaign>) {
        // Only AppStarted events can match a trigger; every other event yields an empty list and
        // nothing runs.
        val list = ( if (event is PLYEvent.AppStarted) {
            triggers.filterIsInstance<PLYTrigger>()
        } else {
            listOf()
        } ).firstOrNull { it.event == event.name }

        list?.let { trigger ->
            PLYLogger.d("Trigger matched for event: ${event.name}")

            processTrigger(trigger, campaigns)
        }

    }

    suspend fun processTrigger (trigger: PLYTrigger, campaigns: List<PLYCampaign>) {
        val triggerEvent = trigger.event
        // A trigger without an event is ignored, since the event name is passed on to every
        // action.
        if (triggerEvent == null) return
        // A campaign must be both listed by the trigger and eligible; campaigns not passed in are
        // never considered.
        val eligibleCampaigns = campaigns
            .filter { campaign -> trigger.campaignsId.contains(campaign.publicId) }
            .filter { campaign -> isEligibleForCampaign(campaign) }
        if (eligibleCampaigns.isEmpty()) return

        executeActions(triggerEvent, trigger.actions, eligibleCampaigns)
    }

    suspend fun executeActions(event: String, actions: List<Action>, campaigns: List<PLYCampaign>) {
        // Every action receives the ids of all eligible campaigns, not one action per campaign.
        actions.forEach { action ->
            start(action, event, campaigns.map { it.publicId })
        }
    }

    /**
     * Checks if a campaign is eligible to be displayed to the user based on its status, exposure window, impression cap, and frequency cap.
     *
     * @param campaign the campaign to be checked for eligibility
     * @param currentDate the current date/time
     * @return `true` if the campaign is eligible to be displayed, `false` otherwise
     */
    fun isEligibleForCampaign(campaign: PLYCampaign, currentDate: Date = Date()): Boolean {
        // A campaign never shown has no stored entity, so its display count is taken as 0.
        val campaignEntity = PLYUserDataStorage.getCampaignEntity(campaign.publicId)
        val displayCount = campaignEntity?.displayCount ?: 0
        // All four checks must pass. Cheap date checks run before those that read stored history.
        if (!isCampaignStatusActive(campaign, currentDate)) {
            return false
        }
        if (!isWithinExposureWindow(campaign, currentDate)) {
            return false
        }
        if (!isWithinImpressionCap(campaign, displayCount)) {
            return false
        }
        if (!isWithinFrequencyCap(campaign, currentDate)) {
            return false
        }
        return true
    }

    /**
     * Checks if the given campaign's status is currently active based on its start and end dates.
     *
     * @param campaign The campaign object to check the status of.
     * @param currentDate The current date to compare with the campaign's start and end dates.
     * @return `true` if the campaign's status is active; `false` otherwise.
     */
    internal fun isCampaignStatusActive(campaign: PLYCampaign, currentDate: Date): Boolean {
        val startDate = campaign.startDate?.toDate()
        val endDate = campaign.endDate?.toDate()
        // Bounds are inclusive. A campaign with neither a start nor an end date is never active.
        return when {
            startDate != null && endDate != null -> startDate <= currentDate && currentDate <= endDate
            startDate == null && endDate != null -> currentDate <= endDate
            startDate != null && endDate == null -> startDate <= currentDate
            else -> false
        }
    }


    /**
     * Checks if a campaign should be displayed based on its exposure window and display history.
     *
     * @param campaign The campaign to evaluate.
     * @param currentDate The current date
     * @return `true` if the campaign should be displayed, `false` otherwise.
     */
    internal fun isWithinExposureWindow(campaign: PLYCampaign, currentDate: Date): Boolean {
        val campaignEntity = PLYUserDataStorage.getCampaignEntity(campaign.publicId)
        val firstDisplayDate = campaignEntity?.firstDisplayDate?.toDate()
        val exposureWindow = campaign.exposureWindow
        // Before the first display there is nothing to measure from, so the window does not
        // restrict the campaign.
        if (firstDisplayDate != null && exposureWindow != null) {
            when (exposureWindow.unit) {
                ExposureUnit.SECONDS -> {
                    // The value is in seconds, so it is scaled to milliseconds; e.g. 3600 gives a
                    // window ending 3,600,000 ms after the first display.
                    val exposureWindowEndDate = firstDisplayDate.time + exposureWindow.value*1000
                    return firstDisplayDate.time <= currentDate.time && currentDate.time <= exposureWindowEndDate
                }
            }
        }
        return true
    }

    /**
     * Checks if there is a modeled frequency cap associated with the specified campaign,
     * and that said cap has not been exceeded.
     *
     * @param campaign the campaign to check
     * @param currentDate the current date/time
     * @return `true` if there is no modeled frequency cap, or if the frequency cap has not been exceeded; otherwise, `false`
     */
    internal fun isWithinFrequencyCap(campaign: PLYCampaign, currentDate: Date): Boolean {
        // With no display history there is nothing to space out from, so the cap allows the
        // campaign.
        val campaignEntity = PLYUserDataStorage.getCampaignEntity(campaign.publicId) ?: return true
        val frequencyCap = campaign.frequencyCap
        if (frequencyCap != null) {
            when (frequencyCap.unit) {
                FrequencyUnit.APP_SESSIONS -> {
                    val lastSessionNumber = campaignEntity.lastSessionNumber
                    // Counts sessions since the last display. For example, with a cap of 3, 10
                    // sessions now and the last display in session 8, the result is 2, which is
                    // below the cap, so the campaign is not shown.
                    val appSessions = PLYSessionManager.numberOfAppSessions - lastSessionNumber
                    return frequencyCap.value <= appSessions
                }
                FrequencyUnit.SECONDS -> {
                    val lastDisplayDate = campaignEntity.lastDisplayDate?.toDate() ?: return true
                    // Integer division truncates, so 59.9 seconds elapsed counts as 59.
                    val difference = (currentDate.time - lastDisplayDate.time) / 1000
                    return frequencyCap.value <= difference
                }
            }
        }
        return true
    }

    /**
     * Returns a boolean indicating whether the campaign's display count is below the given impression cap.
     *
     * @param campaign The [PLYCampaign] object containing the impression cap information.
     * @param displayCount The number of times the campaign has already been displayed.
     *
     * @return `true` if the display count is below the specified impression cap or if the impression cap
     * information is not available, and `false` otherwise.
     */
    internal fun isWithinImpressionCap(campaign: PLYCampaign, displayCount: Int): Boolean {
        campaign.impressionCap?.let {
            when (it.unit) {
                // Strict comparison: a cap of 3 allows display while the count is 0, 1 or 2, so at
                // most three impressions.
                ImpressionUnit.DISPLAYS -> return displayCount < it.value
            }
        }
        return true
    }
}
