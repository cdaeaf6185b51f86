package com.velvilor.wallet.bizbase.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public final class SPActivityHelper {
    private SPActivityHelper() {
    }

    /**
     * Returns the task to the screen of that class (closing the screens above it), with the
     * extras.
     */
    public static void startActivityClearTop(Activity from, Class<?> target, Bundle extras, int flags) {
        Intent intent = new Intent(from, target);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | flags);
        if (extras != null) {
            intent.putExtras(extras);
        }
        from.startActivity(intent);
    }
}
