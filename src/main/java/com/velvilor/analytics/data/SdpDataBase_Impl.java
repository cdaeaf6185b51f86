/*
 * Room database implementation holding four event tables, events_1 to events_4, each with an
 * autoincrement id and a nullable eventMessage text column. createOpenHelper wraps a
 * RoomOpenHelper delegate in the SQLite open helper built by the configuration's factory. That
 * delegate creates the tables and stores the identity hash on first creation, checks the on-disk
 * schema during validation, and on open records the database and starts invalidation tracking
 * before notifying registered callbacks. eventDao lazily builds one SdpDao_Impl shared by all
 * callers, and clearAllTables empties the four tables in one transaction before checkpointing and
 * vacuuming.
 */
package com.velvilor.analytics.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

public class SdpDataBase_Impl extends SdpDataBase {
    /**
     * Volatile so the unlocked read in eventDao sees a fully constructed DAO published by another
     * thread.
     */
    private volatile SdpDao _sdpDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 1 and the two hash strings passed after the delegate let RoomOpenHelper
        // compare this schema with what the existing database recorded.
        SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {

            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The column definitions here must stay identical to the expected TableInfo in
                // validateMigration, or opening after a migration throws.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `events_1` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `eventMessage` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `events_2` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `eventMessage` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `events_3` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `eventMessage` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `events_4` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `eventMessage` TEXT)");
                // A single row with fixed id 42 holds the identity hash, and INSERT OR REPLACE
                // keeps it at one row on repeated creation.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"78ee464d2164930f25e6932dc912c4ab\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only the four event tables are dropped; room_master_table is left in place.
                _db.execSQL("DROP TABLE IF EXISTS `events_1`");
                _db.execSQL("DROP TABLE IF EXISTS `events_2`");
                _db.execSQL("DROP TABLE IF EXISTS `events_3`");
                _db.execSQL("DROP TABLE IF EXISTS `events_4`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // mCallbacks is null when no callbacks were registered, so the loop is guarded and
                // walks the list by index.
                if (SdpDataBase_Impl.this.mCallbacks != null) {
                    int _size = SdpDataBase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) SdpDataBase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database is stored and invalidation tracking set up before callbacks run, so
                // a callback that touches the database finds it already assigned and tracked.
                SdpDataBase_Impl.this.mDatabase = _db;
                SdpDataBase_Impl.this.internalInitInvalidationTracker(_db);
                if (SdpDataBase_Impl.this.mCallbacks != null) {
                    int _size = SdpDataBase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) SdpDataBase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
                    }
                }
            }

            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                // Each of the four tables gets the same check: the expected shape is id INTEGER
                // not null as primary key position 1 and eventMessage TEXT nullable outside the
                // key, with no foreign keys or indices. The actual table is read and compared.
                // Tables are checked in order 1 to 4, and the first mismatch throws with both
                // descriptions, so later tables are not checked.
                HashMap<String, TableInfo.Column> _columnsEvents1 = new HashMap<>(2);
                _columnsEvents1.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsEvents1.put("eventMessage", new TableInfo.Column("eventMessage", "TEXT", false, 0));
                HashSet<TableInfo.ForeignKey> _foreignKeysEvents1 = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesEvents1 = new HashSet<>(0);
                TableInfo _infoEvents1 = new TableInfo("events_1", _columnsEvents1, _foreignKeysEvents1, _indicesEvents1);
                TableInfo _existingEvents1 = TableInfo.read(_db, "events_1");
                if (!_infoEvents1.equals(_existingEvents1)) {
                    throw new IllegalStateException("Migration didn't properly handle events_1(com.velvilor.analytics.data.EventDataOne).\n Expected:\n" + _infoEvents1 + "\n Found:\n" + _existingEvents1);
                }
                HashMap<String, TableInfo.Column> _columnsEvents2 = new HashMap<>(2);
                _columnsEvents2.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsEvents2.put("eventMessage", new TableInfo.Column("eventMessage", "TEXT", false, 0));
                HashSet<TableInfo.ForeignKey> _foreignKeysEvents2 = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesEvents2 = new HashSet<>(0);
                TableInfo _infoEvents2 = new TableInfo("events_2", _columnsEvents2, _foreignKeysEvents2, _indicesEvents2);
                TableInfo _existingEvents2 = TableInfo.read(_db, "events_2");
                if (!_infoEvents2.equals(_existingEvents2)) {
                    throw new IllegalStateException("Migration didn't properly handle events_2(com.velvilor.analytics.data.EventDataTwo).\n Expected:\n" + _infoEvents2 + "\n Found:\n" + _existingEvents2);
                }
                HashMap<String, TableInfo.Column> _columnsEvents3 = new HashMap<>(2);
                _columnsEvents3.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsEvents3.put("eventMessage", new TableInfo.Column("eventMessage", "TEXT", false, 0));
                HashSet<TableInfo.ForeignKey> _foreignKeysEvents3 = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesEvents3 = new HashSet<>(0);
                TableInfo _infoEvents3 = new TableInfo("events_3", _columnsEvents3, _foreignKeysEvents3, _indicesEvents3);
                TableInfo _existingEvents3 = TableInfo.read(_db, "events_3");
                if (!_infoEvents3.equals(_existingEvents3)) {
                    throw new IllegalStateException("Migration didn't properly handle events_3(com.velvilor.analytics.data.EventDataThree).\n Expected:\n" + _infoEvents3 + "\n Found:\n" + _existingEvents3);
                }
                HashMap<String, TableInfo.Column> _columnsEvents4 = new HashMap<>(2);
                _columnsEvents4.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsEvents4.put("eventMessage", new TableInfo.Column("eventMessage", "TEXT", false, 0));
                HashSet<TableInfo.ForeignKey> _foreignKeysEvents4 = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesEvents4 = new HashSet<>(0);
                TableInfo _infoEvents4 = new TableInfo("events_4", _columnsEvents4, _foreignKeysEvents4, _indicesEvents4);
                TableInfo _existingEvents4 = TableInfo.read(_db, "events_4");
                if (!_infoEvents4.equals(_existingEvents4)) {
                    throw new IllegalStateException("Migration didn't properly handle events_4(com.velvilor.analytics.data.EventDataFour).\n Expected:\n" + _infoEvents4 + "\n Found:\n" + _existingEvents4);
                }
            }
        }, "78ee464d2164930f25e6932dc912c4ab", "e1feb9258f50b9b29fefc66b8b564c81");
        // The helper is named after the configured database name and gets _openCallback, which is
        // how the delegate above is reached on create, open and upgrade.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Observers registered with the tracker are notified about writes to any of these four
        // tables.
        return new InvalidationTracker(this, "events_1", "events_2", "events_3", "events_4");
    }

    @Override
    public void clearAllTables() {
        // Fails fast when called on the main thread, since the deletes and VACUUM below do
        // blocking disk work.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All four deletes share one transaction, so a failure part way leaves every table
            // unchanged.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `events_1`");
            _db.execSQL("DELETE FROM `events_2`");
            _db.execSQL("DELETE FROM `events_3`");
            _db.execSQL("DELETE FROM `events_4`");
            super.setTransactionSuccessful();
        } finally {
            // The transaction is ended even if a delete threw, and the checkpoint and VACUUM then
            // run whether or not the deletes committed.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction
            // on this connection is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public SdpDao eventDao() {
        SdpDao sdpDao;
        // Fast path without locking; the synchronized block re-checks so two racing threads still
        // create only one SdpDao_Impl.
        if (this._sdpDao != null) {
            return this._sdpDao;
        }
        synchronized (this) {
            if (this._sdpDao == null) {
                this._sdpDao = new SdpDao_Impl(this);
            }
            sdpDao = this._sdpDao;
        }
        return sdpDao;
    }
}
