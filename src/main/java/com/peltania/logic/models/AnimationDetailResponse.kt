/*
 * Gson wrapper for animation detail results; nullable, empty by default.
 */
package com.peltania.logic.models

import com.google.gson.annotations.SerializedName

data class AnimationDetailResponse(@SerializedName("results") var results: List<AnimDetail>? = emptyList())
