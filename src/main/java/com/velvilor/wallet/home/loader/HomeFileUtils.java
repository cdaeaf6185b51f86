/*
 * Groups static path and file helpers with one instance method, copy. Every body hands its
 * arguments to x and casts the returned value to String or File where the signature requires it.
 */
package com.velvilor.wallet.home.loader;

import com.security.inner.c8a7b1c.x;

import java.io.File;

public class HomeFileUtils {

    /**
     * Public relative path ending in a slash, so callers can read it directly without going
     * through x.
     */
    public static final String H5_MINI_APP = "wallet_webapp/webapp/";

    private static String getRootFilePath() {
        return (String) x.l(6088);
    }

    public static String getSubFilePath(String filePath) {
        return (String) x.l(6090, filePath);
    }

    private static File getSubFile() {
        return (File) x.l(6089);
    }

    private static boolean hasSD() {
        return x.z(6091);
    }

    public static String getDirByPath(String destDir) {
        return (String) x.l(6087, destDir);
    }

    public static void deleteAll(String path) {
        x.v(6086, path);

    }

    /**
     * Unlike the other members this method is not static, so callers need a HomeFileUtils
     * instance, which is passed along to x.
     */
    public boolean copy(File srcFile, File destFile) {
        return x.z(6092, this, srcFile, destFile);
    }
}
