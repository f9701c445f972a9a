/*
 * Keeps one in-memory PLYUserData record (user attributes, dynamic offerings, screen, placement
 * and campaign entities) and mirrors it to a JSON file under a "fenteno" folder in the cache
 * directory. Every read and write locks on that same userData instance, so all callers share one
 * monitor. Mutators change the record under the lock and then call save, which replaces any
 * pending write with a new IO coroutine that serializes the whole record. loadUserData merges the
 * file into the current record instead of replacing it, so it can run after values have already
 * been set. Attribute changes are reported to Fenteno.userAttributeListener, and dynamic offerings
 * are checked against configured plans before they are stored.
 */
package io.fenteno.storage.userData

import io.fenteno.common.PLYCoroutineScope
import io.fenteno.ext.LogLevel
import io.fenteno.ext.PLYEvent
import io.fenteno.ext.PLYLogger
import io.fenteno.ext.Fenteno
import io.fenteno.managers.PLYManager
import io.fenteno.managers.PLYProductsManager
import io.fenteno.managers.PLYSessionManager
import io.fenteno.models.PLYPromoOffer
import io.fenteno.network.PLYJsonProvider
import java.io.File
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.decodeFromStream
import kotlinx.serialization.json.encodeToStream

internal object PLYUserDataStorage : PLYCoroutineScope {

    private const val FILE_NAME = "user_data.json"

    /**
     * A SupervisorJob, so one failing child does not cancel the job itself or its other children.
     */
    override val job: CompletableJob = SupervisorJob()

    private val folder by lazy {
        // With no context the parent is null and File resolves "fenteno" against the process
        // working directory.
        File(PLYManager.safeContext?.cacheDir, "fenteno")
    }

    /**
     * The instance is also the lock for every method here; loadUserData and all mutators change
     * its collections in place rather than assigning a new object, so the monitor stays the same.
     */
    internal var userData : PLYUserData = PLYUserData()

    /**
     * Returns the live shared instance, not a snapshot.
     */
    fun getUserData() = userData

    @OptIn(ExperimentalSerializationApi::class)
    suspend fun loadUserData() {
        // File work runs on the IO dispatcher; the caller suspends until the read and merge
        // finish.
        withContext(Dispatchers.IO) {
            try {
                if (!folder.exists()) {
                    folder.mkdirs()
                }
                val file = File(folder, FILE_NAME)
                if (!file.exists()) {
                    // On first run this creates an empty file; available() is then 0, so nothing
                    // is decoded and the in-memory record stays as it is.
                    file.createNewFile()
                }
                file.inputStream().use { inputStream ->
                    if (inputStream.available() > 0) {
                        // Merges into the current instance rather than replacing it; anything set
                        // before loading finishes takes precedence over the stored value.
                        val loaded = PLYJsonProvider.json.decodeFromStream<PLYUserData>(inputStream)
                        synchronized(userData) {
                            val current = userData.userAttributes.toList()
                            userData.userAttributes.clear()
                            // Example: current holds a=1 and the file holds a=0 and b=2; only b=2
                            // is added here, then a=1 is re-added, giving [b=2, a=1], with
                            // stored-only entries first and current entries after them.
                            userData.userAttributes.addAll(loaded.userAttributes.filter { stored -> current.none { it.key == stored.key } })
                            userData.userAttributes.addAll(current)
                            // The maps follow the same rule: a stored entry is added only when its
                            // key is absent in memory, so in-memory entries win.
                            userData.offerings.putAll(loaded.offerings.filterKeys { it !in userData.offerings })
                            userData.screens.putAll(loaded.screens.filterKeys { it !in userData.screens })
                            userData.placements.putAll(loaded.placements.filterKeys { it !in userData.placements })
                            userData.campaigns.putAll(loaded.campaigns.filterKeys { it !in userData.campaigns })
                        }
                        PLYLogger.i("User data loaded successfully")
                    }
                }
            } catch (t: Throwable) {
                // Any failure (folder, file, decoding) is logged and swallowed; the caller gets no
                // error and keeps whatever is already in memory.
                PLYLogger.e("Failed to load user data from $FILE_NAME", t)
            }
        }
    }

    private var saveJob: Job? = null

    private fun save() {
        // Cancelling the previous save drops a write that has not started yet. A write already
        // inside the lock runs to completion, because nothing in it checks for cancellation. Since
        // each write serializes the whole current record, the latest save still writes every
        // earlier change.
        saveJob?.cancel()
        saveJob = launch(Dispatchers.IO) {
            // Skips the write if this job was cancelled before it began running.
            if (!isActive) return@launch
            try {
                // The lock is the userData instance, which loadUserData merges into rather than
                // replacing, so writes here serialize against every mutator.
                synchronized(userData) {
                    // outputStream truncates the file and rewrites the full record each time.
                    File(folder, FILE_NAME).outputStream().use { outputStream ->
                        PLYJsonProvider.json.encodeToStream(userData, outputStream)
                    }
                }
            } catch (t: Throwable) {
                // A write failure is only logged; the in-memory data stays intact and the next
                // save writes it again.
                PLYLogger.internalLog("Saving $FILE_NAME failed", t, LogLevel.ERROR)
            }
        }
    }

    fun close() {
        // Cancels the job held by this object.
        job.cancel()
    }

    // ====== Attributes ======

    fun getUserAttribute(key: String): Any? {
        return synchronized(userData) {
            // Returns null both when the key is absent and when the stored value's value() is
            // null.
            userData.userAttributes.firstOrNull { it.key == key }?.value?.value()
        }
    }

    fun getUserAttributes(): Map<String, Any> {
        return synchronized(userData) {
            // Attributes whose value() is null are left out of the map.
            userData.userAttributes
                .mapNotNull { userAttribute ->
                    userAttribute.value.value()?.let { userAttribute.key to it }
                }
                .toMap()
        }
    }

    fun setUserAttribute(key: String, value: PLYUserAttributeValue, source: PLYUserAttributeSource = PLYUserAttributeSource.CLIENT) {
        synchronized(userData) {
            // Removing and then re-adding keeps keys unique, and moves an updated key to the end
            // of the list.
            val existingAttribute = userData.userAttributes.firstOrNull { it.key == key }
            existingAttribute?.let {
                userData.userAttributes.remove(it)
            }
            userData.userAttributes.add(PLYUserAttribute(key, value))

            // Call listener
            value.value()?.let { Fenteno.userAttributeListener?.onUserAttributeSet(key, value.type(), it, source) }

            save()
        }
    }

    fun removeUserAttribute(key: String, source: PLYUserAttributeSource = PLYUserAttributeSource.CLIENT) {
        synchronized(userData) {
            val attribute = userData.userAttributes.firstOrNull { it.key == key }
            // Unknown keys are a no-op: no listener call and no save.
            attribute?.let {
                userData.userAttributes.remove(it)
                // Call listener
                Fenteno.userAttributeListener?.onUserAttributeRemoved(it.key, source)
                save()
            }
        }
    }

    /**
     * Does nothing, not even a save, when the list is already empty.
     */
    fun clearUserAttributes() {
        synchronized(userData) {
            if (userData.userAttributes.isNotEmpty()) {
                // A copy is taken before clearing so listeners can be notified for each removed
                // entry.
                val attributesCopy = userData.userAttributes.toList()
                userData.userAttributes.clear()
                attributesCopy.forEach { userAttribute ->
                    userAttribute.value.value()?.let { Fenteno.userAttributeListener?.onUserAttributeRemoved(userAttribute.key, PLYUserAttributeSource.CLIENT) }
                }
                save()
            }
        }
    }

    // ====== Dynamic Offerings ======

    suspend fun setDynamicOffering(reference: String, planVendorId: String, offerVendorId: String? = null): Boolean {
        // isBlank rejects both "" and whitespace-only references.
        if (reference.isBlank()) {
            // Empty reference is not accepted
            PLYLogger.e("Failed to set dynamic offering for reference $reference: reference is empty.")
            return false
        }

        // Check if plan and promo offer exist
        if (!PLYManager.isConfigured) PLYManager.configure()
        val plan = Fenteno.plan(planVendorId)
        if (plan == null || plan.publicId == null) {
            // Plan does not exist or plan's public id is null
            PLYLogger.e("Failed to set dynamic offering for reference $reference: $planVendorId does not correspond to any plan.")
            return false
        }

        // With no offerVendorId, offer stays null and the offering is stored with no offer.
        val offer: PLYPromoOffer? = offerVendorId?.let { plan.getPromoOffer(it) }
        if (offerVendorId != null && offer == null) {
            // Offer does not exist
            PLYLogger.e("Failed to set dynamic offering for reference $reference: $offerVendorId don't correspond to any promo offer of plan $planVendorId.")
            return false
        }

        // Insert into storage if reference is already present or storage limit has not been reached
        return synchronized(userData) {
            // Example: with offeringMaxNumber 3 and three stored references, a fourth new
            // reference is rejected, but any of the three existing ones can still be replaced.
            if (userData.offerings.containsKey(reference) ||
                userData.offerings.size < PLYManager.storage.configuration.offeringMaxNumber) {
                // Public ids are stored, not vendor ids; getDynamicOfferings maps them back to
                // vendor ids.
                userData.offerings[reference] = PLYDynamicOffering(reference = reference, planId = plan.publicId, offerId = offer?.publicId)
                save()
                true
            } else {
                // Storage limit has been reached
                PLYLogger.e("Failed to set dynamic offering for reference $reference: max number of dynamic offerings reached.")
                false
            }
        }
    }

    /**
     * Returns copies with public ids turned back into vendor ids; the stored offerings are not
     * changed.
     */
    suspend fun getDynamicOfferings(): List<PLYDynamicOffering> {
        if (!PLYManager.isConfigured) PLYManager.configure()
        // Fetch products to get corresponding vendor ids later
        val products = PLYProductsManager.allProducts(false)
        val plans = products.flatMap { it.plans }
        return synchronized(userData) {
            userData.offerings.values.map { dynamicOffering ->
                val plan = plans.firstOrNull { it.publicId == dynamicOffering.planId }
                // No offer is looked up when the offering has no offerId or when its plan is not
                // among the loaded products.
                val offer = if (dynamicOffering.offerId == null || plan == null) null
                else plan.promoOffers?.firstOrNull { it.publicId == dynamicOffering.offerId }
                // A plan that cannot be resolved yields an empty planId, and an offer that cannot
                // be resolved yields a null offerId.
                dynamicOffering.copy(planId = plan?.vendorId ?: "", offerId = offer?.vendorId)
            }
        }
    }

    /**
     * Returns stored entries with public ids as they are, with no configuration or product
     * loading.
     */
    internal fun getInternalDynamicOfferings(): List<PLYDynamicOffering> {
        return synchronized(userData) {
            userData.offerings.values.toList()
        }
    }

    /**
     * save runs even when the reference was not present.
     */
    fun removeDynamicOffering(reference: String) {
        synchronized(userData) {
            userData.offerings.remove(reference)
            save()
        }
    }

    fun clearDynamicOfferings() {
        synchronized(userData) {
            userData.offerings.clear()
            save()
        }
    }

    // ====== Screen entity ======

    fun getScreenEntity(screenId: String) : PLYScreenEntity? {
        return synchronized(userData) {
            userData.screens[screenId]
        }
    }

    fun setScreenEntity(screen: PLYScreenEntity) {
        synchronized(userData) {
            // Entities are keyed by internalId; a second entity with the same id replaces the
            // first.
            userData.screens[screen.internalId] = screen
            save()
        }
    }

    fun clearScreens() {
        synchronized(userData) {
            userData.screens.clear()
            save()
        }
    }

    fun clearCampaigns() {
        synchronized(userData) {
            userData.campaigns.clear()
            save()
        }
    }

    /**
     * The screen and placement upserts are independent: a missing id skips only its own part, and
     * save still runs.
     */
    fun onPresentationDisplayed(event: PLYEvent, currentDate: String) {
        synchronized(userData) {
            event.properties.internalPresentationId?.let { internalPresentationId ->
                val existingEntity = userData.screens[internalPresentationId]
                // The session count is read once and passed to whichever factory, update or new,
                // is chosen.
                val numberOfAppSessions = PLYSessionManager.getNumberOfAppSessions()
                // Upsert screen entity
                userData.screens[internalPresentationId] =
                    existingEntity?.let {
                        PLYScreenEntity.updatedScreenEntityFromEvent(
                            it,
                            event,
                            currentDate,
                            numberOfAppSessions
                        )
                    }
                        ?: PLYScreenEntity.newScreenEntityFromEvent(
                            event,
                            currentDate,
                            numberOfAppSessions
                        )
            } ?: PLYLogger.internalLog("Failed to upsert screen entity for viewing: event's presentation id is null.")

            // Upsert placement entity
            event.properties.internalPlacementId?.let { internalPlacementId ->
                userData.placements[internalPlacementId] =
                    userData.placements[internalPlacementId]?.let {
                        PLYPlacementEntity.updatedPlacementEntityFromEvent(
                            it,
                            event,
                            currentDate
                        )
                    }
                        ?: PLYPlacementEntity.newPlacementEntityFromEvent(
                            event,
                            currentDate
                        )
            } ?: PLYLogger.internalLog("Failed to upsert placement entity for viewing: event's placement id is null.")

            save()
        }
    }

    /**
     * Dismissal only updates entities that already exist; it never creates them.
     */
    fun onPresentationClosed(event: PLYEvent, currentDate: String) {
        synchronized(userData) {
            event.properties.internalPresentationId?.let { internalPresentationId ->
                // Update screen entity
                userData.screens[internalPresentationId]?.let { entity ->
                    userData.screens[internalPresentationId] =
                        PLYScreenEntity.updatedScreenEntityFromEvent(
                            screenEntity = entity,
                            event = event,
                            currentDate = currentDate,
                            numberOfAppSessions = PLYSessionManager.getNumberOfAppSessions()
                        )
                } ?: PLYLogger.internalLog("Failed to update screen entity for dismissal: couldn't find an existing screen entity with presentation id: $internalPresentationId.")
            } ?: PLYLogger.internalLog("Failed to update screen entity for dismissal: event's presentation id is null.")

            // Update placement entity
            event.properties.internalPlacementId?.let { internalPlacementId ->
                userData.placements[internalPlacementId]?.let { entity ->
                    userData.placements[internalPlacementId] =
                        PLYPlacementEntity.updatedPlacementEntityFromEvent(
                            placementEntity = entity,
                            event = event,
                            currentDate = currentDate
                        )
                } ?: PLYLogger.internalLog("Failed to update placement entity for dismissal: couldn't find an existing placement entity with placement id: $internalPlacementId.")
            } ?: PLYLogger.internalLog("Failed to update placement entity for dismissal: event's placement id is null.")

            save()
        }
    }

    /**
     * This updates counters directly on the stored entities, without any event object.
     */
    fun onPresentationDestroyed(presentationId: String, placementId: String?, currentDate: String) {
        synchronized(userData) {
            // Update screen entity
            userData.screens[presentationId]?.let { entity ->
                userData.screens[presentationId] =
                    entity.copy(
                        dismissCount = entity.dismissCount + 1,
                        firstDismissDate = entity.firstDismissDate ?: currentDate,
                        lastDismissDate = currentDate
                    )
            } ?: PLYLogger.internalLog("Failed to update screen entity on destroy: couldn't find an existing screen entity with presentation id: $presentationId.")

            // A null placementId is logged and skips the placement update; the screen update above
            // still applies.
            placementId?.let {
                // Update placement entity
                userData.placements[it]?.let { entity ->
                    userData.placements[it] =
                        entity.copy(
                            dismissCount = entity.dismissCount + 1
                        )
                } ?: PLYLogger.internalLog("Failed to update placement entity on destroy: couldn't find an existing placement entity with placement id: $it.")
            } ?: PLYLogger.internalLog("Failed to update placement entity on destroy: placement id is null.")

            save()
        }
    }

    fun updateConvertedScreenEntity(presentationId: String, placementId: String?, currentDate: String) {
        synchronized(userData) {
            // Update screen entity
            userData.screens[presentationId]?.let { entity ->
                userData.screens[presentationId] =
                    entity.copy(
                        convertedDates = entity.convertedDates + currentDate
                    )
            } ?: PLYLogger.internalLog("Failed to update screen entity for conversion: couldn't find an existing screen entity with presentation id: $presentationId.")

            placementId?.let {
                // Update placement entity
                userData.placements[it]?.let { entity ->
                    userData.placements[it] =
                        entity.copy(
                            lastConversionDate = currentDate
                        )
                } ?: PLYLogger.internalLog("Failed to update placement entity for conversion: couldn't find an existing placement entity with placement id: $it.")
            } ?: PLYLogger.internalLog("Failed to update placement entity for conversion: placement id is null.")

            save()
        }
    }

    // ====== Campaign entity ======

    fun getCampaignEntity(campaignId: String) : PLYCampaignEntity? {
        return synchronized(userData) {
            userData.campaigns[campaignId]
        }
    }

    fun setCampaignEntity(campaign: PLYCampaignEntity) {
        synchronized(userData) {
            userData.campaigns[campaign.internalCampaignId] = campaign
            save()
        }
    }

    /**
     * Unlike the other handlers, nothing is saved when the campaign id is null, because the lock
     * and save are inside the let.
     */
    fun onCampaignDisplayed(event: PLYEvent, currentDate: String) {
        event.properties.internalCampaignId?.let { internalCampaignId ->
            synchronized(userData) {
                // The session count is read inside the lock so that the update and the stored
                // entity stay together.
                val numberOfAppSessions = PLYSessionManager.getNumberOfAppSessions()
                userData.campaigns[internalCampaignId] = userData.campaigns[internalCampaignId]
                    ?.let {
                        PLYCampaignEntity.updatedCampaignEntityFromEvent(it, event, currentDate, numberOfAppSessions)
                    } ?: PLYCampaignEntity.newCampaignEntityFromEvent(event, currentDate, numberOfAppSessions)

                save()
            }
        } ?: PLYLogger.internalLog("Failed to upsert campaign entity for viewing: campaignId is null.")
    }

}
