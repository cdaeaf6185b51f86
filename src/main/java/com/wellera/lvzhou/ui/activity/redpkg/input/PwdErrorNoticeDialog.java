package com.wellera.lvzhou.ui.activity.redpkg.input;

import android.app.Activity;
import android.app.Dialog;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;

/**
 * Tells that the pay password was wrong. 重试 asks the send screen (event 32769) to open the password
 * input again.
 */
public class PwdErrorNoticeDialog {
    private final Dialog dialog;

    public PwdErrorNoticeDialog(Activity activity) {
        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_pwd_error_notice);
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(v -> dismissDialog());
        dialog.findViewById(R.id.btn_retry).setOnClickListener(v -> {
            dismissDialog();
            EventBusUtil.sendEvent(new Event(32769));
        });
    }

    public void showDialog() {
        dialog.show();
    }

    public void dismissDialog() {
        dialog.dismiss();
    }
}
