/*
 * Writes cached answers, builds their paths for readers, and deletes stale files, all under one
 * "sp_net_cache" folder inside the app's files directory. Each operation resolves the folder
 * through the application context, so that must be set before any call.
 */
package com.velvilor.wallet.bizbase.net.cache;

import com.velvilor.core.other.SPContextProvider;
import com.velvilor.core.util.SPFileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The wallet's response cache: one file per cache name in the app's files folder.
 */
public final class SPCacheHelper {
    /** Cache files not written for this long are removed by clearExpiredCacheFiles. */
    private static final long CACHE_EXPIRE_MILLIS = 30L * 24 * 60 * 60 * 1000;

    private SPCacheHelper() {
    }

    private static File cacheDir() {
        return new File(SPContextProvider.getInstance().getApplication().getFilesDir(), "sp_net_cache");
    }

    public static String getCacheFilePath(String fileName) {
        // The path is returned whether or not the file exists yet.
        return new File(cacheDir(), fileName).getAbsolutePath();
    }

    public static boolean saveCacheResponse(String fileName, byte[] content) {
        File dir = cacheDir();
        // The folder is created on the first save; false is returned if it can't be.
        if (!SPFileUtil.createOrExistsDir(dir)) {
            return false;
        }
        // Each save replaces the whole file of that name.
        try (FileOutputStream out = new FileOutputStream(new File(dir, fileName))) {
            out.write(content);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static void clearExpiredCacheFiles() {
        File[] files = cacheDir().listFiles();
        // listFiles gives null when the folder doesn't exist yet, for example before any save.
        if (files == null) {
            return;
        }
        long now = System.currentTimeMillis();
        for (File file : files) {
            // The limit is 30 × 24 × 60 × 60 × 1000 = 2,592,000,000 ms, so a file last written 31
            // days ago is deleted and one written 29 days ago stays.
            if (now - file.lastModified() > CACHE_EXPIRE_MILLIS) {
                file.delete();
            }
        }
    }
}
