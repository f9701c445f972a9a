/*
 * Gson model holding just the id of a missed interview.
 */
package com.peltania.logic.models

import com.google.gson.annotations.SerializedName

data class InterviewMissed(@SerializedName("id") var id: Int = 0)
