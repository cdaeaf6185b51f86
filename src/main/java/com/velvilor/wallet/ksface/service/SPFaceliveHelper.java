/*
 * Starts an activity with optional extras so that an instance already in the task is brought back
 * instead of stacked again.
 */
package com.velvilor.wallet.ksface.service;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class SPFaceliveHelper {
    public static void startActivityClearTop(Activity activityContext, Class targetActivityCls, Bundle dataMap) {

        Intent intent = new Intent(activityContext, targetActivityCls);
        if (dataMap != null) {
            intent.putExtras(dataMap);
        }

        // CLEAR_TOP finishes every activity above an existing target instance, and SINGLE_TOP
        // delivers the intent to that instance through onNewIntent instead of recreating it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        activityContext.startActivity(intent);
    }
}
