/*
 * The static path helpers and the instance copy method each forward their arguments to x under
 * distinct numbers. Only copy also passes this. H5FileUtil extends this class and inherits them.
 */
package com.velvilor.wallet.framework.utils;

import com.security.inner.c8a7b1c.x;

import java.io.File;

public class HomeFileUtils {
    /**
     * A relative path ending in a slash; it is public and static, so subclasses and callers share
     * one value.
     */
    public static final String H5_MINI_APP = "wallet_webapp/webapp/";

    public static void deleteAll(String filePath) {
        x.v(4007, filePath);
   }

    public static String getDirByPath(String path) {
        return (String) x.l(4008, path);
    }

    private static String getRootFilePath() {
        return (String) x.l(4009);

    }

    private static File getSubFile() {
        return (File) x.l(4010);

    }


    /**
     * 获取子文件路径
     */
    public static String getSubFilePath(String subDir) {
        return (String) x.l(4011, subDir);
    }

    /**
     * sd卡判断
     */
    private static boolean hasSD() {
        return x.z(4012);
    }

    /**
     * copy文件夹内容
     */
    public boolean copy(File from, File to) {
        return x.z(4013, this, from, to);
    }
}
