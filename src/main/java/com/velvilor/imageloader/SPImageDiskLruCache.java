package com.velvilor.imageloader;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Downloaded images on disk (the app's cache folder), one file per url; the oldest files go when
 * the cache grows past its size.
 */
public class SPImageDiskLruCache {
    private static final long MAX_SIZE = 50L * 1024 * 1024;
    private final File mDir;

    public SPImageDiskLruCache(Context context) {
        mDir = new File(context.getCacheDir(), "sp_image_cache");
    }

    private File fileOf(String url) {
        return new File(mDir, SPImageLoaderHelper.hashKeyFromUrl(url));
    }

    /** The cached bytes of the url, or null when it isn't cached. */
    public byte[] loadBytesFromDiskCache(String url) throws IOException {
        File file = fileOf(url);
        if (!file.isFile()) {
            return null;
        }
        file.setLastModified(System.currentTimeMillis());
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** Downloads the url into the cache; nothing is stored when the download fails. */
    public void downloadImageToDiskCache(String url) throws IOException {
        byte[] bytes = SPNetRequest.downloadBytesFromUrl(url);
        if (bytes == null) {
            return;
        }
        if (!mDir.isDirectory() && !mDir.mkdirs()) {
            throw new IOException("Can't create " + mDir);
        }
        try (OutputStream out = new FileOutputStream(fileOf(url))) {
            out.write(bytes);
        }
        trim();
    }

    private void trim() {
        File[] files = mDir.listFiles();
        if (files == null) {
            return;
        }
        long total = 0;
        for (File file : files) {
            total += file.length();
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        for (int i = 0; i < files.length && total > MAX_SIZE; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }
}
