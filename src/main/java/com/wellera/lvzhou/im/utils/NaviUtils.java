/*
 * Opens navigation to a coordinate, and does nothing when the activity or either coordinate is
 * null. If the AMap app is installed, it uses the app's navi scheme pinned to that package;
 * otherwise it uses AMap's web navigation page. The intent starts only if some activity resolves
 * it.
 */
package com.wellera.lvzhou.im.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.AppUtils;

/**
 * Navigation to a place: in the AMap app when it is installed, else on AMap's web page.
 */
public class NaviUtils {
    private static final String AMAP_PACKAGE = "com.autonavi.minimap";

    public static void openAMap(Activity activity, Double lat, Double lon, String poiname) {
        if (activity == null || lat == null || lon == null) {
            return;
        }
        String name = poiname == null ? "" : Uri.encode(poiname);
        Intent intent;
        if (AppUtils.isAppInstalled(AMAP_PACKAGE)) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://navi?sourceApplication="
                    + activity.getPackageName() + "&poiname=" + name + "&lat=" + lat + "&lon=" + lon + "&dev=0"));
            intent.setPackage(AMAP_PACKAGE);
        } else {
            // The web link puts longitude before latitude, the reverse of the order in the app
            // link's parameters.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://uri.amap.com/navigation?to="
                    + lon + "," + lat + "," + name + "&mode=car&src=" + activity.getPackageName()));
        }
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }
}
