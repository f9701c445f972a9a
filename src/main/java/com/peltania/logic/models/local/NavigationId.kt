/*
 * Maps five navigation entries to Android view resource ids held in resId; being Parcelable, a
 * value can be written to a Parcel.
 */
package com.peltania.logic.models.local

import android.os.Parcelable
import com.peltania.R
import kotlinx.parcelize.Parcelize

@Parcelize
enum class NavigationId(val resId: Int) : Parcelable {
    NAVIGATION_1(R.id.navigation_1),
    NAVIGATION_2(R.id.navigation_2),
    NAVIGATION_3(R.id.navigation_3),
    NAVIGATION_4(R.id.navigation_4),
    NAVIGATION_5(R.id.navigation_5);
}
