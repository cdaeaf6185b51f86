/*
 * Static file helpers. The private constructor throws, so even a reflective instantiation fails
 * with UnsupportedOperationException.
 */
package com.velvilor.wallet.framework.utils;

import com.security.inner.c8a7b1c.x;

import java.io.File;

public class FileUtils2 {

    private FileUtils2() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static boolean createOrExistsDir(File file) {
        return x.z(3996,file);
    }

    public static boolean createOrExistsFile(File file) {
        return x.z(3997,file);
    }
}
