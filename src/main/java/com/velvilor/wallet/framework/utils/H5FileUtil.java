/*
 * Each method passes its arguments to a static method of x under a number of its own, with this
 * first for instance methods. It casts the result to the method's declared type. The class extends
 * HomeFileUtils, so its instances also carry the inherited copy method and the static path
 * helpers.
 */
package com.velvilor.wallet.framework.utils;

import com.security.inner.c8a7b1c.x;

import java.io.File;

/**
 * @Description:H5工具类
 */
public class H5FileUtil extends HomeFileUtils {
    /**
     * These are final instance fields, so every object holds its own copy of the same three
     * values.
     */
    private final String ZIP_FILE = ".zip";
    private final String TMP_FILE = ".tmp";
    private final String DESC_FILE = "desc";

    public static String getH5AppDirById(String type) {
        return (String) x.l(4014, type);
    }



    public static String getH5AppPath() {
        return (String) x.l(4015);
    }


    /**
     * "SHA1" is the standard Java name of the SHA-1 digest.
     */
    private static final String HASH_TYPE = "SHA1";

    private String getLoaderZipFileName(String subDir) {
        return (String) x.l(4016, this, subDir);

    }

    private boolean unZip(File fromZip, File toDir) {
        return x.z(4017, this, fromZip, toDir);
    }

    public boolean copyFile(File zipFile, String subDir) {
        return x.z(4018, this, zipFile, subDir);
    }

    public boolean downloadComplete(File fromFile, String subDir) {
        return x.z(4019, this, fromFile, subDir);
    }

    public boolean unZipFile(String name) {
        return x.z(4020, this, name);
    }

}
