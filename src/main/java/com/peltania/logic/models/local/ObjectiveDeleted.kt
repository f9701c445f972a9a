/*
 * Wraps one optional Objective read from the "objective" JSON key; it stays null unless set.
 */
package com.peltania.logic.models.local

import android.os.Parcelable
import com.peltania.logic.models.Objective
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ObjectiveDeleted(@SerializedName("objective") var objective: Objective? = null) : Parcelable
