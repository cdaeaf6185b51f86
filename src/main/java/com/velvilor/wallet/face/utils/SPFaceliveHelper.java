/*
 * Starts an activity with optional extras and reuses an existing instance: CLEAR_TOP finishes the
 * activities above it, and SINGLE_TOP delivers the intent to onNewIntent instead of recreating it.
 */
package com.velvilor.wallet.face.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class SPFaceliveHelper {

    public static void startActivityClearTop(Activity activityContext,
            Class<?> targetActivityCls, Bundle bundle) {
        Intent intentStartActivity = new Intent(activityContext, targetActivityCls);
        if(bundle !=null){
            intentStartActivity.putExtras(bundle);
        }
        intentStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP| Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activityContext.startActivity(intentStartActivity);
    }
}
