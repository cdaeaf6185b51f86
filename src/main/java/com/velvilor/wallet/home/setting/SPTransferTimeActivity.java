/*
 * Lets the user pick one of three transfer delay modes ("REAL_TIME", "DELAY_2_HOURS",
 * "DELAY_24_HOURS") and keeps a check mark on the row for the current mode. On creation it asks
 * the server for the saved mode, and tapping a row sends the chosen mode to the server. Both paths
 * end in updataTransferTime, which writes the mode to the global store under "TRANSFER_TIME" and
 * updates the check marks. The screen and the store therefore change only after a successful
 * server answer.
 */
package com.velvilor.wallet.home.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.velvilor.analytics.api.auto.SPAutoTrackApi;
import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.core.net.SPINetCall;
import com.velvilor.wallet.R;
import com.velvilor.wallet.bizbase.store.SPStoreFactory;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.charge_transfer_withdraw.request.SPQueryTransferTimeReq;
import com.velvilor.wallet.charge_transfer_withdraw.request.SPTransferTimeReq;
import com.velvilor.wallet.charge_transfer_withdraw.response.SPQueryTransferTime;
import com.velvilor.wallet.charge_transfer_withdraw.response.SPSetTransferTimeRespone;
import com.velvilor.wallet.framework.widget.SPImageView;
import com.velvilor.wallet.framework.widget.SPRelativeLayout;

public class SPTransferTimeActivity extends SPBaseActivity implements View.OnClickListener {

    /**
     * Tappable rows, one per mode; each row's click goes to onClick.
     */
    private SPRelativeLayout wifipay_real_time;
    private SPRelativeLayout wifipay_2_hours;
    private SPRelativeLayout wifipay_24_hours;
    /**
     * Check marks for the three modes; updataTransferTime shows one and hides the other two.
     */
    private SPImageView wifipay_real_time_checked;
    private SPImageView wifipay_2hours_checked;
    private SPImageView wifipay_24hours_checked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wifipay_activity_transfer_time);
        setTitleContent(getString(R.string.set_transfer_time));

        wifipay_real_time_checked = (SPImageView) findViewById(R.id.wifipay_real_time_checked);
        wifipay_2hours_checked = (SPImageView) findViewById(R.id.wifipay_2hours_checked);
        wifipay_24hours_checked = (SPImageView) findViewById(R.id.wifipay_24hours_checked);
        wifipay_real_time = (SPRelativeLayout) findViewById(R.id.wifipay_real_time);
        wifipay_2_hours = (SPRelativeLayout) findViewById(R.id.wifipay_2_hours);
        wifipay_24_hours = (SPRelativeLayout) findViewById(R.id.wifipay_24_hours);
        wifipay_real_time.setOnClickListener(this);
        wifipay_2_hours.setOnClickListener(this);
        wifipay_24_hours.setOnClickListener(this);

        // Loads the server's current mode so the matching check mark appears before any tap.
        queryTransferTime();

    }

    /**
     * Stores time even when it matches none of the three modes; in that case the check marks are
     * left as they were.
     */
    private void updataTransferTime(String time) {
        SPStoreFactory.globalStore().set("TRANSFER_TIME", time);
        if ("REAL_TIME".equals(time)) {
            wifipay_real_time_checked.setVisibility(View.VISIBLE);
            wifipay_2hours_checked.setVisibility(View.GONE);
            wifipay_24hours_checked.setVisibility(View.GONE);
        } else if ("DELAY_2_HOURS".equals(time)) {
            wifipay_2hours_checked.setVisibility(View.VISIBLE);
            wifipay_real_time_checked.setVisibility(View.GONE);
            wifipay_24hours_checked.setVisibility(View.GONE);
        } else if ("DELAY_24_HOURS".equals(time)) {
            wifipay_24hours_checked.setVisibility(View.VISIBLE);
            wifipay_real_time_checked.setVisibility(View.GONE);
            wifipay_2hours_checked.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        //插桩方法
        SPAutoTrackApi.trackViewOnClick(view);
        // Maps the tapped row's id to its mode string. The separate if for the 24-hour row still
        // gives at most one setTransferTime per tap, since a view has a single id.
        if (view.getId() == R.id.wifipay_real_time) {
            setTransferTime("REAL_TIME");
        } else if (view.getId() == R.id.wifipay_2_hours) {
            setTransferTime("DELAY_2_HOURS");
        }
        if (view.getId() == R.id.wifipay_24_hours) {
            setTransferTime("DELAY_24_HOURS");
        }
    }

    private void setTransferTime(final String time) {
        SPTransferTimeReq req = new SPTransferTimeReq();
        // The mode goes out under delayTransferType, the same field the query response returns
        // through getDelayTransferType.
        req.addParam("delayTransferType", time);
        SPINetCall call = req.buildNetCall();
        call.sendAsync(new SPGenericNetCallback<SPSetTransferTimeRespone>() {
            @Override
            public void onSuccess(final SPSetTransferTimeRespone response, Object userTag) {
                // 接口调用成功
                handleSetTransferTime(response, time);
            }

            @Override
            public boolean onFail(SPError error, Object userTag) {
                // A failure passes an SPError, which fails the instanceof test in
                // handleSetTransferTime, so the selection stays unchanged.
                handleSetTransferTime(error, time);
                return false;
            }
        });
    }

    /**
     * Takes Object so both callbacks can share it. Only a non-null SPSetTransferTimeRespone
     * updates the selection, and it uses the requested time rather than a value read from the
     * response.
     */
    private void handleSetTransferTime(Object respone, String time) {
        if (respone == null) {
            return;
        }

        if (respone instanceof SPSetTransferTimeRespone) {
            updataTransferTime(time);

        }
    }

    private void queryTransferTime() {
        SPQueryTransferTimeReq req = new SPQueryTransferTimeReq();
        SPINetCall call = req.buildNetCall();
        // Only onSuccess is overridden, so no failure handling is added for the query.
        call.sendAsync(new SPGenericNetCallback<SPQueryTransferTime>() {
            @Override
            public void onSuccess(SPQueryTransferTime response, Object userTag) {
                handleTransferTime(response);
            }
        });
    }

    private void handleTransferTime(SPQueryTransferTime response) {
        if (response == null) {
            return;
        }
        String transerTime = response.getDelayTransferType();
        // A null or empty mode leaves the selection as it is.
        if (!TextUtils.isEmpty(transerTime)) {
            updataTransferTime(transerTime);
        }
    }
}
