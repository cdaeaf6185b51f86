/*
 * Reads facts about the running app from the package manager, using the application supplied by
 * the context provider: version name, version code, label and an MD5 digest of the first signing
 * certificate. Failures are printed and turned into a null result, or -1 for the version code,
 * instead of being thrown.
 */
package com.velvilor.core.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;

import com.velvilor.core.other.SPContextProvider;

public class SPAppUtil {
    public SPAppUtil() {
    }

    public static String getAppVersionName() {
        String val = null;

        try {
            // The app looks up its own package name, so NameNotFoundException is only a fallback
            // path here.
            PackageInfo packageInfo = SPContextProvider.getInstance().getApplication().getPackageManager().getPackageInfo(SPContextProvider.getInstance().getApplication().getPackageName(), 0);
            val = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException ex) {
            ex.printStackTrace();
        }

        return val;
    }

    public static int getAppVersionCode() {
        // -1 is returned if the package lookup fails.
        int val = -1;

        try {
            PackageInfo packageInfo = SPContextProvider.getInstance().getApplication().getPackageManager().getPackageInfo(SPContextProvider.getInstance().getApplication().getPackageName(), 0);
            val = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException ex) {
            ex.printStackTrace();
        }

        return val;
    }

    public static String getAppName() {
        String val = null;

        try {
            PackageInfo packageInfo = SPContextProvider.getInstance().getApplication().getPackageManager().getPackageInfo(SPContextProvider.getInstance().getApplication().getPackageName(), 0);
            // If the label is a literal rather than a resource, labelRes is 0. getString then
            // throws Resources.NotFoundException, which is caught below and null is returned.
            int labelRes = packageInfo.applicationInfo.labelRes;
            val = SPContextProvider.getInstance().getApplication().getResources().getString(labelRes);
        } catch (PackageManager.NameNotFoundException ex) {
            ex.printStackTrace();
        } catch (Resources.NotFoundException ex) {
            ex.printStackTrace();
        }

        return val;
    }

    public static String getAppCertMd5() {
        String md5Result = null;
        PackageManager pm = SPContextProvider.getInstance().getApplication().getPackageManager();

        PackageInfo packageInfo;
        try {
            // The flag 64 is PackageManager.GET_SIGNATURES, which makes packageInfo.signatures get
            // filled in.
            packageInfo = pm.getPackageInfo(SPContextProvider.getInstance().getApplication().getPackageName(), 64);
        } catch (PackageManager.NameNotFoundException ex) {
            packageInfo = null;
            ex.printStackTrace();
        }

        if(packageInfo != null && packageInfo.signatures != null && packageInfo.signatures.length > 0) {
            // Only the first signature is hashed, so for an app with several signers the result
            // depends on their order.
            Signature sign = packageInfo.signatures[0];
            byte[] toBytes = sign.toByteArray();
            // The digest covers the encoded certificate bytes, so it stays the same across
            // versions signed with the same certificate.
            md5Result = SPCryptoUtil.getMD5Digest(toBytes);
        }

        return md5Result;
    }
}
