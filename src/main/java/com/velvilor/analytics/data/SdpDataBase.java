package com.velvilor.analytics.data;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The analytics database (its Room implementation is SdpDataBase_Impl); one per process. Queries
 * run on the analytics worker thread.
 */
@Database(entities = {EventDataOne.class, EventDataTwo.class, EventDataThree.class, EventDataFour.class}, version = 1, exportSchema = false)
public abstract class SdpDataBase extends RoomDatabase {
    private static volatile SdpDataBase sInstance;

    public abstract SdpDao eventDao();

    public static SdpDataBase getInstance(Context context) {
        if (sInstance == null) {
            synchronized (SdpDataBase.class) {
                if (sInstance == null) {
                    sInstance = Room.databaseBuilder(context.getApplicationContext(), SdpDataBase.class, "sdp_analytics.db").build();
                }
            }
        }
        return sInstance;
    }
}
