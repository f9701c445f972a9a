/*
 * Room row for coach_ongoing_sessions holding a nullable session. id defaults to "session_1", so
 * entities saved without setting it overwrite one row.
 */
package com.peltania.logic.database

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.peltania.logic.models.local.CoachOngoingSession

@Entity(tableName = "coach_ongoing_sessions")
class CoachEntity(
    @ColumnInfo(name = "session") var session: CoachOngoingSession?
) {
    @PrimaryKey
    @NonNull
    @JvmField
    var id: String = "session_1"
}
