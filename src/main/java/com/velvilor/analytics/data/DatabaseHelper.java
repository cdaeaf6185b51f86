/*
 * Sends analytics events to one of four Room tables, picked by a number from 1 to 4, through the
 * SdpDao taken once from SdpDataBase. getInstance(Context) must run before the no-argument
 * getInstance, which otherwise throws IllegalStateException; both return the same shared instance.
 * Events arrive as JSONObject and Gson maps them onto the table's entity class before insertion.
 * Later they are read back in batches, deleted up to a given id once handled, and counted.
 */
package com.velvilor.analytics.data;

import android.content.Context;

import com.google.gson.Gson;
import com.velvilor.core.appertizers.SPLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Handle database needs for an analytics library.
 */
public class DatabaseHelper {

    /**
     * getCount returns this when the table number is not 1 to 4, so callers can tell it apart from
     * a row count, which cannot be negative.
     */
    static final int DB_UPDATE_ERROR = -1;

    private final SdpDao mSdpDao;

    private static DatabaseHelper instance = null;

    /**
     * Only the first call uses the context to build the instance; later calls return that instance
     * and ignore their argument.
     */
    public static DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context);
        }
        return instance;
    }

    public static DatabaseHelper getInstance() {
        if (instance == null) {
            throw new IllegalStateException(
                    "The static method getInstance(Context context, String packageName) should be called before calling getInstance()");
        }
        return instance;
    }

    /**
     * Creates a {@link DatabaseHelper} object using the given {@link Context}.
     *
     * @param context The context.
     */
    private DatabaseHelper(Context context) {
        mSdpDao = SdpDataBase.getInstance(context).eventDao();
    }

    /**
     * @param obj               JSONObject obj
     * @param table_name_suffix 1, 2, 3, 4
     */
    public void addJSON(int table_name_suffix, JSONObject obj) {
        // Each branch turns the JSON into its text form and lets Gson fill that table's entity
        // class. A number outside 1 to 4 writes nothing.
        if(1 == table_name_suffix){
            EventDataOne params = new Gson().fromJson(obj.toString(), EventDataOne.class);
            mSdpDao.insert_events_1(params);
        }else if(2 == table_name_suffix){
            EventDataTwo params = new Gson().fromJson(obj.toString(), EventDataTwo.class);
            mSdpDao.insert_events_2(params);
        }else if(3 == table_name_suffix){
            EventDataThree params = new Gson().fromJson(obj.toString(), EventDataThree.class);
            mSdpDao.insert_events_3(params);
        }else if(4 == table_name_suffix){
            EventDataFour params = new Gson().fromJson(obj.toString(), EventDataFour.class);
            mSdpDao.insert_events_4(params);
        }
    }

    /**
     * Here the table is chosen by a String rather than an int. An unknown value returns the empty
     * list built below. limit caps how many rows are read.
     */
    public List<EventData> generateDataString(int limit, String table_name_suffix) {

        List<EventData> empty = new ArrayList<EventData>();
        if("1".equals(table_name_suffix)){
            return mSdpDao.query_events_1(limit);
        }else if("2".equals(table_name_suffix)){
            return mSdpDao.query_events_2(limit);
        }else if("3".equals(table_name_suffix)){
            return mSdpDao.query_events_3(limit);
        }else if("4".equals(table_name_suffix)){
            return mSdpDao.query_events_4(limit);
        }
        return empty;
    }

    /**
     * 清除已上传的数据
     *
     * @param last_id         需要删除的数据 小于等于该id的全部删除
     * @param deleteEventsTag 记录准备需要删除哪些表
     * @return the number of rows left in the table
     */
    public int cleanupEvents(int last_id, int deleteEventsTag) {

        // Stays 0 when the tag names no table; getCount then returns DB_UPDATE_ERROR.
        int delcount = 0;
        if(1 == deleteEventsTag){
            delcount = mSdpDao.delete_events_1(last_id);
        }else if(2 == deleteEventsTag){
            delcount = mSdpDao.delete_events_2(last_id);
        }else if(3 == deleteEventsTag){
            delcount = mSdpDao.delete_events_3(last_id);
        }else if(4 == deleteEventsTag){
            delcount = mSdpDao.delete_events_4(last_id);
        }
        // The log shows the table, the rows removed, the cut-off id and the rows left, taken from
        // its own getCount call.
        SPLog.d("TRACK","当前操作表：table" +deleteEventsTag +"删除数据："+delcount+"条（lastId="+last_id+")---剩余条数："+getCount(deleteEventsTag));
        // Example: table 2 holds ids 1 to 10 and last_id is 6, so 6 rows go and 4 is returned.
        return getCount(deleteEventsTag);
    }


    /**
     * Returns the number of saved events in the database.
     *
     * @return the number of rows in the table
     */
    public int getCount(int table_name_suffix) {

        if(1 == table_name_suffix){
            return mSdpDao.getCountEvents1();
        }else if(2 == table_name_suffix){
            return mSdpDao.getCountEvents2();
        }else if(3 == table_name_suffix){
            return mSdpDao.getCountEvents3();
        }else if(4 == table_name_suffix){
            return mSdpDao.getCountEvents4();
        }
        return DB_UPDATE_ERROR;
    }
}
