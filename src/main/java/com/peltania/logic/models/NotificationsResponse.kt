/*
 * Gson wrapper for notification results; nullable, empty by default.
 */
package com.peltania.logic.models

import com.google.gson.annotations.SerializedName

data class NotificationsResponse(@SerializedName("results") var results: List<Notification>? = emptyList())
