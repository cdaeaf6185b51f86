/*
 * Keeps a per-user search history in an SQLite table of (id, username, keyword) rows, ordered by
 * the autoincrement id so that a larger id means a more recent search. The user id is read from
 * preferences once, in the constructor, and every query and delete filters on it, so a DAO built
 * before the stored id changes keeps using the earlier one. Writes go through addRecords,
 * deleteRecord and deleteUsernameAllRecords, and each then calls the registered listener
 * synchronously on the caller's thread.
 */
package com.wellera.lvzhou.widget.searchview;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.wellera.lvzhou.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Search history of the signed-in user (the stored "userId"), newest first, each keyword once, kept
 * in a small SQLite database. Every change is reported through {@link NotifyDataChanged}.
 */
public class RecordsDao {

    private static final String TABLE = "records";

    private final SQLiteOpenHelper helper;
    private final String username;
    private NotifyDataChanged mNotifyDataChanged;

    public interface NotifyDataChanged {
        void notifyDataChanged();
    }

    public RecordsDao(Context context) {
        this(context, "records.db");
    }

    public RecordsDao(Context context, String dbName) {
        String userId = SPUtils.getStrSharePre(context, "userId");
        // A missing id is turned into an empty name so that the NOT NULL username column still
        // accepts the row.
        username = userId == null ? "" : userId;
        helper = new SQLiteOpenHelper(context, dbName, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "username TEXT NOT NULL, keyword TEXT NOT NULL)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public void setNotifyDataChanged(NotifyDataChanged notifyDataChanged) {
        mNotifyDataChanged = notifyDataChanged;
    }

    /** Adds a keyword; one searched before moves to the top. */
    public void addRecords(String keyword) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // Deleting first and then reinserting gives the keyword a new, larger _id, and that is
        // what moves it to the top. With rows a(1) and b(2), adding a again leaves b(2) and a(3),
        // which are read back as a, b.
        db.delete(TABLE, "username = ? AND keyword = ?", new String[]{username, keyword});
        ContentValues values = new ContentValues();
        values.put("username", username);
        values.put("keyword", keyword);
        db.insert(TABLE, null, values);
        changed();
    }

    /** The newest records, at most number of them. */
    public List<String> getRecordsByNumber(int number) {
        List<String> records = new ArrayList<>();
        // SQLite returns no rows for a LIMIT of 0 and treats a negative LIMIT as no limit. The
        // try-with-resources block closes the cursor.
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{"keyword"}, "username = ?",
                new String[]{username}, null, null, "_id DESC", String.valueOf(number))) {
            while (cursor.moveToNext()) {
                records.add(cursor.getString(0));
            }
        }
        return records;
    }

    public void deleteRecord(String keyword) {
        helper.getWritableDatabase().delete(TABLE, "username = ? AND keyword = ?", new String[]{username, keyword});
        changed();
    }

    /** Clears this user's whole history. */
    public void deleteUsernameAllRecords() {
        helper.getWritableDatabase().delete(TABLE, "username = ?", new String[]{username});
        changed();
    }

    /**
     * Runs after every write, whether or not any row matched; with no listener set it does
     * nothing.
     */
    private void changed() {
        if (mNotifyDataChanged != null) {
            mNotifyDataChanged.notifyDataChanged();
        }
    }
}
