/*
 * Gson wrapper for client application results; nullable, empty by default.
 */
package com.peltania.logic.models

import com.google.gson.annotations.SerializedName

data class ClientApplicationResponse(@SerializedName("results") var results: List<ClientApplication>? = emptyList())
