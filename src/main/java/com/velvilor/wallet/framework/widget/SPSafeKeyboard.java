package com.velvilor.wallet.framework.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The pay-password keypad of the new screens: the safe keyboard (digits in a random order). The
 * new screens read the password after the entry completed (getPassword in or after onCompleted),
 * so a completed password is kept until the entry is cleared (deletePassword, init).
 */
public class SPSafeKeyboard extends WPSafeKeyboard {
    private String mCompleted = "";

    public SPSafeKeyboard(Context context) {
        super(context);
    }

    public SPSafeKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setListener(final onPasswordChanged listener) {
        super.setListener(listener == null ? null : new onPasswordChanged() {
            @Override
            public void addPassword() {
                listener.addPassword();
            }

            @Override
            public void deletePassword(boolean clearAll) {
                mCompleted = "";
                listener.deletePassword(clearAll);
            }

            @Override
            public void onCompleted(boolean isSuccess, String resultCode, String resultMsg) {
                mCompleted = isSuccess ? resultMsg : "";
                listener.onCompleted(isSuccess, resultCode, resultMsg);
            }

            @Override
            public void onCompletedAdd() {
                listener.onCompletedAdd();
            }
        });
    }

    @Override
    public String getPassword() {
        String typed = super.getPassword();
        return typed.isEmpty() ? mCompleted : typed;
    }

    @Override
    public void init() {
        mCompleted = "";
        super.init();
    }
}
