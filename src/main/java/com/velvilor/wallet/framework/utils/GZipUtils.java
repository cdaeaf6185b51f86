package com.velvilor.wallet.framework.utils;

import com.security.inner.c8a7b1c.x;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * <p>
 * GZip压缩工具类
 */

public class GZipUtils {

    /**
     * 缓冲大小
     */
    public static final int BUFFER = 1024;

    /**
     * 解压缩
     *
     * @param data 待解压缩的数据
     * @return byte[] 解压缩后的数据
     */

    public static byte[] unGZip(byte[] data) {
        return (byte[]) x.l(4004,data);
    }

    /**
     * Unlike unGZip, both compress overloads declare Exception, so callers must catch or rethrow
     * it.
     */
    public static byte[] compress(byte[] data) throws Exception {
        return (byte[]) x.l(4003,data);
    }

    /**
     * 压缩
     *
     * @param is
     * @param os
     * @throws Exception
     */
    public static void compress(InputStream is, OutputStream os)
            throws Exception {
        x.v(4002,is,os);
    }
}
