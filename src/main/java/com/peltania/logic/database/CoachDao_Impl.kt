/*
 * Room DAO implementation for coach_ongoing_sessions. An insert binds each entity's session,
 * turned into JSON by CoachConverter, and its id into an INSERT OR REPLACE statement. A read binds
 * the id, steps once and rebuilds a CoachEntity, converting the JSON back. Both run blocking on
 * the database given to the constructor.
 */
package com.peltania.logic.database

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement
import com.peltania.logic.models.local.CoachOngoingSession
import kotlin.reflect.KClass

@Suppress(
    "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION",
    "REMOVAL"
)
class CoachDao_Impl(
    __db: RoomDatabase,
) : CoachDao {
    private val __db: RoomDatabase

    private val __insertAdapterOfCoachEntity: EntityInsertAdapter<CoachEntity>
    init {
        this.__db = __db
        this.__insertAdapterOfCoachEntity = object : EntityInsertAdapter<CoachEntity>() {
            // OR REPLACE makes an insert with an existing id overwrite that row, so insertOrUpdate
            // also updates.
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `coach_ongoing_sessions` (`session`,`id`) VALUES (?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: CoachEntity) {
                val _tmp: String? = CoachConverter.fromCoachOngoingSession(entity.session)
                // A null session is stored as SQL NULL.
                if (_tmp == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindText(1, _tmp)
                }
                statement.bindText(2, entity.id)
            }
        }
    }

    public override fun insertOrUpdate(vararg entities: CoachEntity) {
        // Writable and inside a transaction, so all the given entities are written or fail
        // together.
        performBlocking(__db, false, true) { _connection ->
            __insertAdapterOfCoachEntity.insert(_connection, entities)
        }
    }

    public override fun getById(id: String?): CoachEntity? {
        val _sql: String = "SELECT * FROM coach_ongoing_sessions WHERE id IN (?)"
        // Read-only and outside a transaction.
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                if (id == null) {
                    // id IN (NULL) matches no row, so a null id always returns null.
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, id)
                }
                val _columnIndexOfSession: Int = getColumnIndexOrThrow(_stmt, "session")
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _result: CoachEntity?
                if (_stmt.step()) {
                    val _tmpSession: CoachOngoingSession?
                    val _tmp: String?
                    if (_stmt.isNull(_columnIndexOfSession)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfSession)
                    }
                    _tmpSession = CoachConverter.toCoachOngoingSession(_tmp)
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    // The entity is built from its session, and its id is then set, replacing the
                    // default from the constructor.
                    _result = CoachEntity(_tmpSession)
                    _result.id = _tmpId
                } else {
                    _result = null
                }
                _result
            } finally {
                // Closed in finally so the statement is released even when binding or reading
                // throws.
                _stmt.close()
            }
        }
    }

    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
