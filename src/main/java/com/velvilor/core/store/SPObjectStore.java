/*
 * Static in-memory registry that keeps objects reachable by key until they are removed explicitly.
 * String keys, either random UUIDs returned by add(Object) or chosen by the caller, go into a
 * HashMap. Int ids go into a SparseArray, and each collection is guarded by its own lock.
 */
package com.velvilor.core.store;

import android.util.SparseArray;

import com.velvilor.core.appertizers.SPAssert;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class SPObjectStore {
    private static Map<String, Object> mObjects = new HashMap();
    private static SparseArray<Object> mSparseArray = new SparseArray();

    private SPObjectStore() {
    }

    public static String add(Object obj) {
        // The UUID is generated outside the lock, and a colliding key would overwrite the existing
        // entry without notice.
        String uuid = UUID.randomUUID().toString();
        synchronized(mObjects) {
            mObjects.put(uuid, obj);
            return uuid;
        }
    }

    /**
     * Reusing a key replaces the object stored under it.
     */
    public static void add(String uuid, Object obj) {
        synchronized(mObjects) {
            mObjects.put(uuid, obj);
        }

    }

    public static void add(int tagId, Object obj) {
        synchronized(mSparseArray) {
            mSparseArray.put(tagId, obj);
        }

    }

    public static Object get(int tagId) {
        synchronized(mSparseArray) {
            // Returns null when the id has no entry.
            return mSparseArray.get(tagId);
        }
    }

    public static Object get(String uuid) {
        SPAssert.assertNotNull(uuid);
        synchronized(mObjects) {
            return mObjects.get(uuid);
        }
    }

    /**
     * Returns the removed object, or null if the key was absent, so fetch and removal happen in
     * one locked step.
     */
    public static Object remove(String uuid) {
        SPAssert.assertNotNull(uuid);
        synchronized(mObjects) {
            return mObjects.remove(uuid);
        }
    }

    public static void remove(int tagId) {
        synchronized(mSparseArray) {
            mSparseArray.remove(tagId);
        }

    }
}
