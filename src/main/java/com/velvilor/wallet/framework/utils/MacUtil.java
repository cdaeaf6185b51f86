/*
 * Five static methods forward to x under distinct numbers. The two readers, for a named file and a
 * Reader, declare throws Exception, and macAddress declares SocketException.
 */
package com.velvilor.wallet.framework.utils;

import android.content.Context;

import com.security.inner.c8a7b1c.x;

import java.io.Reader;
import java.net.SocketException;

/**
 * @Description:获取手机mac地址
 */
public class MacUtil {
    /**
     * Static, so one value is shared by every caller in the process.
     */
    private static String macAddress;

    private static String getMac(Context mContext) {
        return (String) x.l(4029, mContext);
    }

    public static String getMacAdress(Context mContext) {
        return (String) x.l(4030, mContext);
    }

    private static String loadFileAsString(String fileName) throws Exception {
        return (String) x.l(4031, fileName);
    }

    private static String loadReaderAsString(Reader reader) throws Exception {
        return (String) x.l(4032, reader);
    }

    /**
     * This method shares its name with the field above; Java tells them apart by the call
     * parentheses.
     */
    private static String macAddress() throws SocketException {
        return (String) x.l(4033);
    }
}
