package com.velvilor.wallet.framework.utils;

import com.security.inner.c8a7b1c.x;

import java.io.IOException;
import java.io.Reader;

/**
 *File Utils
 *
 */
public class FileUtils {

    private FileUtils() {
        // This blocks any instance, even one made by reflection. Every member is static.
        throw new Error("Do not need instantiate!");
    }

    /**
     *
     *Load File to string
     *
     * @param filePath
     *              file path
     * @return String
     */
    public static String loadFileAsString(String filePath) throws IOException {
        // Declares IOException, so a read failure reaches the caller.
        return (String) x.l(3998,filePath);
    }

    /**
     * Load reader data as String
     *
     * @param reader Input reader
     * @return string data of file
     */
    public static String loadReaderAsString(Reader reader) throws IOException {
        return (String) x.l(3999,reader);
    }

}
