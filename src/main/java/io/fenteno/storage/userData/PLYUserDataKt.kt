/*
 * Derives summary figures from a PLYUserData's screens, placements and campaigns maps, recomputing
 * them on every access. Dates are compared as strings, so "latest" means the lexicographically
 * greatest value.
 */
package io.fenteno.storage.userData

val PLYUserData.numberOfPresentationsDisplayed: Int
    get() = screens.values.sumOf { it.displayCount }

val PLYUserData.lastPresentationDisplayed: PLYScreenEntity?
    get() = screens.values.maxByOrNull { it.lastDisplayDate }

val PLYUserData.lastPresentationDisplayedAt: String?
    get() = lastPresentationDisplayed?.lastDisplayDate

val PLYUserData.numberOfPresentationsDismissed: Int
    get() = screens.values.sumOf { it.dismissCount }

val PLYUserData.lastPresentationDismissed: PLYScreenEntity?
    get() = screens.values.filter { it.lastDismissDate != null }.maxByOrNull { it.lastDismissDate ?: "" }

val PLYUserData.lastPresentationDismissedAt: String?
    get() = lastPresentationDismissed?.lastDismissDate

val PLYUserData.lastPresentationConverted: PLYScreenEntity?
    get() = screens.values.let { screen ->
        val converted = screen.filter { it.convertedDates.isNotEmpty() }
        // Each screen ranks by its own newest conversion date, so dates ["b","a"] rank as "b".
        converted.maxByOrNull { it.convertedDates.maxOrNull() ?: "" }
    }

val PLYUserData.lastPresentationConvertedAt: String?
    get() = lastPresentationConverted?.convertedDates?.maxOrNull()

val PLYUserData.lastPlacementDisplayed: String?
    get() = placements.values.maxByOrNull { it.lastDisplayDate }?.internalId

val PLYUserData.lastPlacementConverted: String?
    get() = placements.values.let { screen ->
        val converted = screen.filter { it.lastConversionDate != null }
        // The filter above keeps the !! from ever seeing null.
        converted.maxByOrNull { it.lastConversionDate!! }?.internalId
    }

@Suppress("UNCHECKED_CAST")
val PLYUserData.campaignsFirstDisplayDates: Map<String, String>
    get() = this.campaigns.mapValues { it.value.firstDisplayDate }.filterValues { it != null } as Map<String, String>

val PLYUserData.campaignsLastDisplayDates: Map<String, String?>
    get() = this.campaigns.mapValues { it.value.lastDisplayDate }

val PLYUserData.campaignsLastDisplayedSessionNumbers: Map<String, Int?>
    get() = this.campaigns.mapValues { it.value.lastSessionNumber}

val PLYUserData.campaignsDisplayCounts: Map<String, Int>
    get() = this.campaigns.mapValues { it.value.displayCount }
