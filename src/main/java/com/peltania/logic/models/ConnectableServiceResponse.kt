/*
 * Gson wrapper for connectable service results; nullable, empty by default.
 */
package com.peltania.logic.models

import com.google.gson.annotations.SerializedName

data class ConnectableServiceResponse(@SerializedName("results") var results: List<ConnectableService>? = emptyList())
