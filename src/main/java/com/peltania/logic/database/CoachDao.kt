/*
 * Room access to coach sessions: inserts that overwrite rows with an equal id, and a lookup of at
 * most one row by id.
 */
package com.peltania.logic.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CoachDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(vararg entities: CoachEntity)

    @Query("SELECT * FROM coach_ongoing_sessions WHERE id IN (:id)")
    fun getById(id: String?): CoachEntity?
}
