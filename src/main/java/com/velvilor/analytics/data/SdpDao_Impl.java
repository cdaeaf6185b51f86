/*
 * Implements SdpDao by hand on a RoomDatabase for four tables, events_1 to events_4, which share
 * the columns id and eventMessage and differ only in name. The constructor builds, once per table,
 * an insertion adapter and a reusable delete statement. Inserts and deletes run inside a
 * transaction, while the batch reads and row counts run plain queries. Every read returns
 * EventData whichever table it reads, so callers treat all four tables alike. Borrowed statements,
 * queries and cursors are handed back in finally blocks, so they are returned even when SQLite
 * throws.
 */
package com.velvilor.analytics.data;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Needed because the adapter fields use the raw EntityInsertionAdapter type, so handing them typed
 * arrays is an unchecked call.
 */
@SuppressWarnings("unchecked")
public class SdpDao_Impl implements SdpDao {
    /**
     * The one database that every adapter, statement, transaction and query in this class goes
     * through.
     */
    private final RoomDatabase db;

    /**
     * The field is raw, but the anonymous class assigned in the constructor fixes the entity type
     * to EventDataOne.
     */
    private final EntityInsertionAdapter insertionAdapterOfEventDataOne;

    private final EntityInsertionAdapter insertionAdapterOfEventDataTwo;

    private final EntityInsertionAdapter insertionAdapterOfEventDataThree;

    private final EntityInsertionAdapter insertionAdapterOfEventDataFour;

    /**
     * Reusable DELETE for events_1. acquire hands out a cached compiled statement and release
     * gives it back, so repeated deletes need not recompile the SQL.
     */
    private final SharedSQLiteStatement preparedStmtOfDeleteEvents1;

    private final SharedSQLiteStatement preparedStmtOfDeleteEvents2;

    private final SharedSQLiteStatement preparedStmtOfDeleteEvents3;

    private final SharedSQLiteStatement preparedStmtOfDeleteEvents4;

    public SdpDao_Impl(RoomDatabase db) {
        this.db = db;
        // The table name appears only in createQuery, and bind writes the entity's values into
        // that query's two placeholders.
        this.insertionAdapterOfEventDataOne = new EntityInsertionAdapter<EventDataOne>(db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) binds NULL in place of an id of 0, so a new entity gets a key
                // chosen by SQLite rather than the literal 0. Under OR REPLACE, a nonzero id
                // overwrites the row holding that id. Example: id 0 adds a new row, while id 5
                // replaces row 5.
                return "INSERT OR REPLACE INTO `events_1`(`id`,`eventMessage`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, EventDataOne value) {
                // Placeholder positions follow the column order in the query: 1 is id, 2 is
                // eventMessage.
                stmt.bindLong(1, value.getId());
                // bindString rejects null, so a missing message must be bound as SQL NULL
                // explicitly.
                if (value.getEventMessage() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getEventMessage());
                }
            }
        };

        // Same pattern as the adapter above, for events_2 with EventDataTwo.
        this.insertionAdapterOfEventDataTwo = new EntityInsertionAdapter<EventDataTwo>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `events_2`(`id`,`eventMessage`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, EventDataTwo value) {
                stmt.bindLong(1, value.getId());
                if (value.getEventMessage() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getEventMessage());
                }
            }
        };

        // Same pattern for events_3 with EventDataThree.
        this.insertionAdapterOfEventDataThree = new EntityInsertionAdapter<EventDataThree>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `events_3`(`id`,`eventMessage`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, EventDataThree value) {
                stmt.bindLong(1, value.getId());
                if (value.getEventMessage() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getEventMessage());
                }
            }
        };

        // Same pattern for events_4 with EventDataFour.
        this.insertionAdapterOfEventDataFour = new EntityInsertionAdapter<EventDataFour>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `events_4`(`id`,`eventMessage`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, EventDataFour value) {
                stmt.bindLong(1, value.getId());
                if (value.getEventMessage() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getEventMessage());
                }
            }
        };

        // One delete statement per table; each removes every row whose id is at most the bound
        // value.
        this.preparedStmtOfDeleteEvents1 = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Deleting up to and including the bound id clears a whole handled batch in one
                // call. Example: with ids 3, 4 and 9 and a bound value of 4, rows 3 and 4 go and
                // row 9 stays.
                return "DELETE FROM events_1 WHERE id <= ?";
            }
        };

        this.preparedStmtOfDeleteEvents2 = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM events_2 WHERE id <= ?";
            }
        };

        this.preparedStmtOfDeleteEvents3 = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM events_3 WHERE id <= ?";
            }
        };

        this.preparedStmtOfDeleteEvents4 = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM events_4 WHERE id <= ?";
            }
        };
    }

    @Override
    public void insert_events_1(EventDataOne... tests) {
        // With the transaction, several varargs entities are stored all or nothing: if insert
        // throws, setTransactionSuccessful is skipped and endTransaction rolls back.
        this.db.beginTransaction();
        try {
            // An empty varargs array runs no INSERT, and the empty transaction still commits.
            this.insertionAdapterOfEventDataOne.insert(tests);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void insert_events_2(EventDataTwo... tests) {
        // Same transaction pattern for events_2.
        this.db.beginTransaction();
        try {
            this.insertionAdapterOfEventDataTwo.insert(tests);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void insert_events_3(EventDataThree... tests) {
        // Same transaction pattern for events_3.
        this.db.beginTransaction();
        try {
            this.insertionAdapterOfEventDataThree.insert(tests);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void insert_events_4(EventDataFour... tests) {
        // Same transaction pattern for events_4.
        this.db.beginTransaction();
        try {
            this.insertionAdapterOfEventDataFour.insert(tests);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public int delete_events_1(int last_id) {
        // The statement is taken before the transaction opens and released in finally after it
        // closes, so it returns to the cache even if binding or execution throws.
        final SupportSQLiteStatement stmt = this.preparedStmtOfDeleteEvents1.acquire();
        this.db.beginTransaction();
        try {
            stmt.bindLong(1, last_id);
            // Gives the number of rows removed, which DatabaseHelper.cleanupEvents logs.
            final int _result = stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
            // Returning from inside try still runs finally, so the commit completes before the
            // caller sees the count.
            return _result;
        } finally {
            this.db.endTransaction();
            this.preparedStmtOfDeleteEvents1.release(stmt);
        }
    }

    @Override
    public int delete_events_2(int last_id) {
        // Same acquire, transaction and release order as delete_events_1, on events_2.
        final SupportSQLiteStatement stmt = this.preparedStmtOfDeleteEvents2.acquire();
        this.db.beginTransaction();
        try {
            stmt.bindLong(1, last_id);
            final int _result = stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
            this.preparedStmtOfDeleteEvents2.release(stmt);
        }
    }

    @Override
    public int delete_events_3(int last_id) {
        // Same order on events_3.
        final SupportSQLiteStatement stmt = this.preparedStmtOfDeleteEvents3.acquire();
        this.db.beginTransaction();
        try {
            stmt.bindLong(1, last_id);
            final int _result = stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
            this.preparedStmtOfDeleteEvents3.release(stmt);
        }
    }

    @Override
    public int delete_events_4(int last_id) {
        // Same order on events_4.
        final SupportSQLiteStatement stmt = this.preparedStmtOfDeleteEvents4.acquire();
        this.db.beginTransaction();
        try {
            stmt.bindLong(1, last_id);
            final int _result = stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
            this.preparedStmtOfDeleteEvents4.release(stmt);
        }
    }

    @Override
    public List<EventData> query_events_1(int limit) {
        // SQLite treats a limit of 0 as no rows and a negative limit as no cap. Example: limit 0
        // gives an empty list, and -1 gives every row. No ordering is given, so rows come back in
        // SQLite's scan order.
        final String _sql = "SELECT * FROM events_1 limit ?";
        // Takes a pooled query sized for one argument; the finally block releases it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, limit);
        final Cursor _cursor = this.db.query(_statement);
        try {
            // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
            // throws IllegalArgumentException if the column is missing.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfEventMessage = _cursor.getColumnIndexOrThrow("eventMessage");
            // Presizing to the cursor's row count avoids growing the list while rows are added.
            final List<EventData> _result = new ArrayList<EventData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final EventData _item = new EventData();
                final int _tmpId;
                // The id is read as an int, although insertion binds it as a long.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpEventMessage;
                // getString gives null when the stored message is SQL NULL, so an item may carry a
                // null message.
                _tmpEventMessage = _cursor.getString(_cursorIndexOfEventMessage);
                _item.setEventMessage(_tmpEventMessage);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query object goes back to the pool it came from.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<EventData> query_events_2(int limit) {
        // Same read as query_events_1 on events_2, also producing EventData.
        final String _sql = "SELECT * FROM events_2 limit ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, limit);
        final Cursor _cursor = this.db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfEventMessage = _cursor.getColumnIndexOrThrow("eventMessage");
            final List<EventData> _result = new ArrayList<EventData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final EventData _item = new EventData();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpEventMessage;
                _tmpEventMessage = _cursor.getString(_cursorIndexOfEventMessage);
                _item.setEventMessage(_tmpEventMessage);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<EventData> query_events_3(int limit) {
        // Same read on events_3.
        final String _sql = "SELECT * FROM events_3 limit ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, limit);
        final Cursor _cursor = this.db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfEventMessage = _cursor.getColumnIndexOrThrow("eventMessage");

            final List<EventData> _result = new ArrayList<EventData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final EventData _item = new EventData();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpEventMessage;
                _tmpEventMessage = _cursor.getString(_cursorIndexOfEventMessage);
                _item.setEventMessage(_tmpEventMessage);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<EventData> query_events_4(int limit) {
        // Same read on events_4.
        final String _sql = "SELECT * FROM events_4 limit ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, limit);
        final Cursor _cursor = this.db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfEventMessage = _cursor.getColumnIndexOrThrow("eventMessage");
            final List<EventData> _result = new ArrayList<EventData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final EventData _item = new EventData();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpEventMessage;
                _tmpEventMessage = _cursor.getString(_cursorIndexOfEventMessage);
                _item.setEventMessage(_tmpEventMessage);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int getCountEvents1() {
        // COUNT(id) counts rows whose id is not NULL.
        final String _sql = "SELECT COUNT(id) FROM events_1";
        // Zero arguments, since the count query has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = this.db.query(_statement);
        try {
            final int _result;
            // An aggregate with no GROUP BY always yields one row, so the else branch only guards
            // an empty cursor by reporting 0.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int getCountEvents2() {
        // Same count on events_2.
        final String _sql = "SELECT COUNT(id) FROM events_2";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = this.db.query(_statement);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int getCountEvents3() {
        // Same count on events_3.
        final String _sql = "SELECT COUNT(id) FROM events_3";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = this.db.query(_statement);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int getCountEvents4() {
        // Same count on events_4.
        final String _sql = "SELECT COUNT(id) FROM events_4";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = this.db.query(_statement);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
