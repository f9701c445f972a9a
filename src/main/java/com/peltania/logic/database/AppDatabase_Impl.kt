/*
 * Room implementation of AppDatabase. It creates, checks and drops the coach_ongoing_sessions
 * table, tracks changes to it and hands out a lazily built CoachDao. Room drives it through the
 * open delegate: createAllTables for a new database, onValidateSchema to compare the table on disk
 * with the one CoachEntity expects, and onOpen to start invalidation tracking. No migrations or
 * auto-migrations are supplied.
 */
package com.peltania.logic.database

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass

@Suppress(
    "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION",
    "REMOVAL"
)
class AppDatabase_Impl : AppDatabase() {
    /**
     * Built on the first coachDao call and then reused, so every caller shares one CoachDao_Impl
     * bound to this database.
     */
    private val _coachDao: Lazy<CoachDao> = lazy {
        CoachDao_Impl(this)
    }

    override fun createOpenDelegate(): RoomOpenDelegate {
        // Version 1 matches the @Database annotation, and the first hash string is the same one
        // createAllTables writes into room_master_table.
        val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
            "10059f440fd454293e12a0f7d4fb9d0c", "016f7bd8e207a61b9d8b8abd89e245eb") {
            public override fun createAllTables(connection: SQLiteConnection) {
                // session is nullable text holding the converted session; id is non-null text and
                // the primary key, so there is one row per id.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `coach_ongoing_sessions` (`session` TEXT, `id` TEXT NOT NULL, PRIMARY KEY(`id`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '10059f440fd454293e12a0f7d4fb9d0c')")
            }

            public override fun dropAllTables(connection: SQLiteConnection) {
                connection.execSQL("DROP TABLE IF EXISTS `coach_ongoing_sessions`")
            }

            public override fun onCreate(connection: SQLiteConnection) {
            }

            public override fun onOpen(connection: SQLiteConnection) {
                // Runs on every open so changes to coach_ongoing_sessions reach observers.
                internalInitInvalidationTracker(connection)
            }

            public override fun onPreMigrate(connection: SQLiteConnection) {
                dropFtsSyncTriggers(connection)
            }

            public override fun onPostMigrate(connection: SQLiteConnection) {
            }

            public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
                val _columnsCoachOngoingSessions: MutableMap<String, TableInfo.Column> =
                    LinkedHashMap()
                _columnsCoachOngoingSessions.put("session",
                    TableInfo.Column("session", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCoachOngoingSessions.put("id",
                    TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysCoachOngoingSessions: MutableSet<TableInfo.ForeignKey> =
                    LinkedHashSet()
                val _indicesCoachOngoingSessions: MutableSet<TableInfo.Index> = LinkedHashSet()
                val _infoCoachOngoingSessions: TableInfo = TableInfo("coach_ongoing_sessions",
                    _columnsCoachOngoingSessions, _foreignKeysCoachOngoingSessions,
                    _indicesCoachOngoingSessions)
                val _existingCoachOngoingSessions: TableInfo =
                    read(connection, "coach_ongoing_sessions")
                // Any difference in columns, foreign keys or indices fails validation, and the
                // message includes both descriptions. For example, an on-disk id column that
                // allows null does not match.
                if (!_infoCoachOngoingSessions.equals(_existingCoachOngoingSessions)) {
                    return ValidationResult(false,
                        "coach_ongoing_sessions(com.peltania.logic.database.CoachEntity).\n Expected:\n" +
                            _infoCoachOngoingSessions + "\n Found:\n" + _existingCoachOngoingSessions)
                }
                return ValidationResult(true, null)
            }
        }
        return _openDelegate
    }

    public override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "coach_ongoing_sessions")
    }

    public override fun clearAllTables() {
        // false because the table has no foreign keys; only coach_ongoing_sessions is emptied.
        super.performClear(false, "coach_ongoing_sessions")
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
        // The list is empty because CoachDao_Impl calls the CoachConverter object directly, so no
        // converter instance has to be supplied.
        _typeConvertersMap.put(CoachDao::class, CoachDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
        return _autoMigrationSpecsSet
    }

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
            AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        return _autoMigrations
    }

    public override fun coachDao(): CoachDao = _coachDao.value
}
