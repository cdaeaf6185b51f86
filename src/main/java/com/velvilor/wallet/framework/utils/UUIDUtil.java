/*
 * Static helpers around an identifier string and an installation file, each forwarding to x.
 * getUUID is synchronized on the class, so concurrent callers run it one at a time.
 */
package com.velvilor.wallet.framework.utils;

import android.content.Context;

import com.security.inner.c8a7b1c.x;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

public class UUIDUtil {
    private static String       sID          = null;
    /**
     * Set once at class load from a name-based UUID, so the same input bytes give the same text on
     * every run; getBytes uses the default charset.
     */
    private final static String INSTALLATION = "INSTALLATION-" + UUID.nameUUIDFromBytes("androidkit".getBytes());

    private static String getDeviceUUID(Context context) {
        return (String) x.l(4277, context);
    }

    public synchronized static String getUUID(Context context) {
        return (String) x.l(4278, context);
    }

    public static String getUniquePsuedoID() {
        return (String) x.l(4279);
    }

    private static String readInstallationFile(File installation) throws IOException {
        return (String) x.l(4280, installation);
    }

    private static void writeInstallationFile(Context context, File installation) throws Exception {
        x.v(4281, context, installation);
    }
}
