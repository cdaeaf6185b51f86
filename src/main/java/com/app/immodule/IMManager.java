package com.app.immodule;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The IM module's settings: whether new messages are announced (the remind switch of the
 * notification settings), kept on the device.
 */
public class IMManager {
    private static final IMManager INSTANCE = new IMManager();
    private static final String PREFS = "im_module";
    private static final String KEY_REMIND = "remind_status";

    private SharedPreferences mPrefs;

    public static IMManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        mPrefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** On until switched off. */
    public boolean getRemindStatus() {
        return mPrefs.getBoolean(KEY_REMIND, true);
    }

    public void setRemindStatus(boolean remind) {
        mPrefs.edit().putBoolean(KEY_REMIND, remind).apply();
    }
}
