/*
 * Room database at version 1 with one table, CoachEntity, converted through CoachConverter and
 * reached through coachDao.
 */
package com.peltania.logic.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(entities = [CoachEntity::class], version = 1, exportSchema = false)
@TypeConverters(CoachConverter::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun coachDao(): CoachDao
}
