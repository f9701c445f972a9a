/*
 * Gson wrapper for connected service results; nullable, empty by default.
 */
package com.peltania.logic.models

import com.google.gson.annotations.SerializedName

data class ConnectedServicesResponse(@SerializedName("results") var results: List<ConnectedService>? = emptyList())
