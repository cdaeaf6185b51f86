/*
 * Keeps an H5FileUtil built in the constructor next to two string constants, ".zip" and "_tmp".
 * All three methods pass this object and their arguments to x and return its result, cast to
 * String where the declared type needs it.
 */
package com.velvilor.wallet.home.loader;

import com.velvilor.wallet.framework.utils.H5FileUtil;
import com.security.inner.c8a7b1c.x;

import java.io.File;

public class FileLoader {

    private H5FileUtil mH5FileUtil;
    private final String ZIP_FILE = ".zip";
    private final String TEMP_FILE = "_tmp";

    public FileLoader() {
        mH5FileUtil = new H5FileUtil();
    }

    private boolean downloadComplete(File file, String checksum) {
        return x.z(6083, this, file, checksum);
    }

    private String getTempFileName(String tempPath) {
        return (String) x.l(6084, this, tempPath);
    }

    public boolean H5ZipDownload(String zipUrl, final String savePath) {
        return x.z(6085, this, zipUrl, savePath);
    }

}
