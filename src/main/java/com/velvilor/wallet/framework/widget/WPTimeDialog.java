package com.velvilor.wallet.framework.widget;

import android.content.Context;

/**
 * The old wallet's bottom date dialog, now SPTimeDialog's: its handlers get the date as yyyy-MM-dd.
 */
public class WPTimeDialog extends SPTimeDialog {

    public WPTimeDialog(Context context, ResultHandler resultHandler, String minTime, String maxTime) {
        super(context, resultHandler, minTime, maxTime);
    }

    public interface ResultHandler extends SPTimeDialog.ResultHandler {
    }
}
