/*
 * One identical set of operations exists for each table. Each delete removes every row whose id is
 * at or below last_id, so passing the highest id of a sent batch removes that batch and any older
 * rows. Inserts use REPLACE: a row whose id is already stored overwrites the old row, while an id
 * of 0 makes Room generate a new one.
 */
package com.velvilor.analytics.data;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/**
 * The analytics tables events_1 to events_4, one per upload level: store, read the oldest, count,
 * and delete up to an id once uploaded.
 */
@Dao
public interface SdpDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert_events_1(EventDataOne... tests);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert_events_2(EventDataTwo... tests);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert_events_3(EventDataThree... tests);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert_events_4(EventDataFour... tests);

    /**
     * Returns how many rows were removed, which is 0 when no row has an id at or below last_id.
     */
    @Query("DELETE FROM events_1 WHERE id <= :last_id")
    int delete_events_1(int last_id);

    @Query("DELETE FROM events_2 WHERE id <= :last_id")
    int delete_events_2(int last_id);

    @Query("DELETE FROM events_3 WHERE id <= :last_id")
    int delete_events_3(int last_id);

    @Query("DELETE FROM events_4 WHERE id <= :last_id")
    int delete_events_4(int last_id);

    /**
     * There is no ORDER BY, so rows come in SQLite's storage order. The limit caps the batch size,
     * and a negative limit means no cap in SQLite.
     */
    @Query("SELECT * FROM events_1 limit :limit")
    List<EventData> query_events_1(int limit);

    @Query("SELECT * FROM events_2 limit :limit")
    List<EventData> query_events_2(int limit);

    @Query("SELECT * FROM events_3 limit :limit")
    List<EventData> query_events_3(int limit);

    @Query("SELECT * FROM events_4 limit :limit")
    List<EventData> query_events_4(int limit);

    @Query("SELECT COUNT(id) FROM events_1")
    int getCountEvents1();

    @Query("SELECT COUNT(id) FROM events_2")
    int getCountEvents2();

    @Query("SELECT COUNT(id) FROM events_3")
    int getCountEvents3();

    @Query("SELECT COUNT(id) FROM events_4")
    int getCountEvents4();
}
