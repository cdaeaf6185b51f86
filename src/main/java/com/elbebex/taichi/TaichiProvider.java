/*
 * Serves the values that TaiChiApi reads, answering typed queries and experiment-data calls from
 * ConfigManager. onCreate builds the authority as the package name plus ".ab", matching what
 * TaiChiApi targets, and fetches the ConfigManager instance. A query returns a one-column cursor,
 * which is empty when the value is null, and call returns a Bundle holding the number under
 * key_exp. Insert, update and delete all throw UnsupportedOperationException.
 */
package com.elbebex.taichi;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;

import com.elbebex.taichi.config.ConfigManager;
import com.elbebex.taichi.log.TCLog;

public class TaichiProvider extends ContentProvider {

    /**
     * All four statics are assigned in onCreate and stay null until the provider has been created.
     */
    private static UriMatcher uriMatcher;

    public static Uri baseUri;

    public static String authority;

    public static ConfigManager configManager;

    @Override
    public boolean onCreate() {
        TCLog.i("TaichiProvider onCreate");
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        authority = getContext().getPackageName() + ".ab";
        // Matches exactly two path segments, key then type, such as /color/1. Any other shape
        // falls to the default branch and throws.
        uriMatcher.addURI(authority, "*/*", 0x10000);
        baseUri = Uri.parse("content://" + authority);
        configManager = ConfigManager.getInstance(getContext());
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.item/vnd." + authority + ".item";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {

        switch (uriMatcher.match(uri)) {
            case 0x10000:
                String key, type;
                key = uri.getPathSegments().get(0);
                type = uri.getPathSegments().get(1);

                TCLog.d("%s key=%s type=%s", "TaichiProvider", key, type);

                Object value = null;
                // The key "all" ignores the type segment and returns the whole config as a single
                // cell.
                if ("all".equals(key)) {
                    value = configManager.getAllConfig();
                } else {
                    // A type segment that is not a number makes parseInt throw
                    // NumberFormatException.
                    value = configManager.getValue(key, Integer.parseInt(type));
                }

                // The column is named after the key, but TaiChiApi reads column 0 by index, so the
                // name does not affect it.
                MatrixCursor matrixCursor = new MatrixCursor(
                        new String[]{key});

                // An empty cursor makes moveToFirst return false on the client, which then returns
                // its default.
                if (value == null) {
                    return matrixCursor;
                }

                matrixCursor.newRow().add(value);
                return matrixCursor;
            default:
                throw new IllegalArgumentException("Unsupported uri " + uri);
        }

    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
            String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle bundle = new Bundle();

        // Any other method name leaves the bundle empty, so a client reading key_exp gets 0.
        long value;
        if ("m_exp_id".equals(method)) {
            value = configManager.getExpInfo().getExpId();
            bundle.putLong("key_exp", configManager.getExpInfo().getExpId());
            TCLog.i("%s val=%s", method, value);
        } else if ("m_group_id".equals(method)) {
            value = configManager.getExpInfo().getGroupId();
            bundle.putLong("key_exp", configManager.getExpInfo().getGroupId());
            TCLog.i("%s val=%s", method, value);
        } else if ("m_bucket_id".equals(method)) {
            value = configManager.getExpInfo().getBucketId();
            bundle.putLong("key_exp", configManager.getExpInfo().getBucketId());
            TCLog.i("%s val=%s", method, value);
        } else if ("m_config_version".equals(method)) {
            long val = configManager.getExpInfo().getConfigVersion();
            bundle.putLong("key_exp", val);

            TCLog.i("%s val=%s", method, val);
        }

        TCLog.i("call %s %s %s", "TaichiProvider", method, arg);
        return bundle;
    }
}
