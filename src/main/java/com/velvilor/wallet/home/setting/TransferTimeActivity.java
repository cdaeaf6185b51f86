/*
 * Activity for choosing an automatic transfer time from three option rows. Each row is paired with
 * a check image. The activity is its own click listener. Its static access$000 and access$100 take
 * a SetTransferTimeRespone with a time string, or a QueryTransferTime, and pass them on to x.v.
 * Like every other method here, they hand their receiver and arguments to x.v under a fixed index.
 */
package com.velvilor.wallet.home.setting;

import android.os.Bundle;
import android.view.View;

import com.velvilor.wallet.base.BaseActivity;
import com.velvilor.wallet.charge_transfer_withdraw.bean.QueryTransferTime;
import com.velvilor.wallet.charge_transfer_withdraw.bean.SetTransferTimeRespone;
import com.velvilor.wallet.framework.widget.WPImageView;
import com.velvilor.wallet.framework.widget.WPRelativeLayout;
import com.security.inner.c8a7b1c.x;

/**
 * 自动转账时间设置
 */
// Method bodies are executed by the protected runtime, selected by index.
public class TransferTimeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Fields come in three pairs, a WPImageView followed by a WPRelativeLayout, one pair per
     * option.
     */
    private WPImageView wifipay_real_time_checked;
    private WPRelativeLayout wifipay_real_time;
    private WPImageView wifipay_2hours_checked;
    private WPRelativeLayout wifipay_2_hours;
    private WPImageView wifipay_24hours_checked;
    private WPRelativeLayout wifipay_24_hours;

    /**
     * Takes the response and the time string together, matching handleSetTransferTime's
     * parameters.
     */
    static void access$000(TransferTimeActivity activity, SetTransferTimeRespone temp, String time) {
        x.v(6203, activity, temp, time);
    }

    static void access$100(TransferTimeActivity activity, QueryTransferTime temp) {
        x.v(6204, activity, temp);
    }

    private void handleSetTransferTime(SetTransferTimeRespone temp, String time) {
        x.v(6205, this, temp, time);
    }

    /**
     * Same parameter type as access$100, which forwards a QueryTransferTime with the activity.
     */
    private void handleTransferTime(QueryTransferTime temp) {
        x.v(6206, this, temp);
    }

    private void queryTransferTime() {
        x.v(6207, this);
    }

    /**
     * setTransferTime and updataTransferTime both take a time string, and TransferTimeActivity$1
     * keeps one as val$time.
     */
    private void setTransferTime(String time) {
        x.v(6208, this, time);
    }

    private void updataTransferTime(String time) {
        x.v(6209, this, time);
    }

    @Override
    public void onClick(View v) {
        x.v(6210, this, v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        x.v(6211, this, savedInstanceState);
    }
}
