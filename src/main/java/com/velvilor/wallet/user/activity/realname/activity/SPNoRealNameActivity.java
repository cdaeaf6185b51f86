/*
 * The confirm button opens the wallet's in-app browser on a fixed verification page. It passes the
 * real-name title and the "FROM_TYPE_REAL_NAME" source, along with request code 18888. It then
 * closes this screen, so the browser does not return to it.
 */
package com.velvilor.wallet.user.activity.realname.activity;

import android.os.Bundle;
import android.view.View;

import com.velvilor.analytics.api.auto.SPAutoTrackApi;
import com.wellera.lvzhou.R;
import com.velvilor.wallet.api.SPBrowserParams;
import com.velvilor.wallet.bizbase.helper.SPUniqueBizServiceHelper;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.framework.widget.SPButton;

/**
 * <pre>
 *     desc   : 未实名界面
 * </pre>
 */
public class SPNoRealNameActivity extends SPBaseActivity implements View.OnClickListener {
    private SPButton wpButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wifipay_fragment_not_realname);
        setTitleContent(getString(R.string.wifipay_realname_title));
        wpButton = (SPButton) findViewById(R.id.wifipay_not_realname_btn_confirm);
        wpButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        SPAutoTrackApi.trackViewOnClick(v);
        if (v.getId() == R.id.wifipay_not_realname_btn_confirm) {
            SPBrowserParams params = new SPBrowserParams();
            params.setTitle(getString(R.string.wifipay_realname_title));
            params.setUrl("https://wallet.example/protocol/auth.html");
            params.setFromType("FROM_TYPE_REAL_NAME");
            SPUniqueBizServiceHelper.startWalletBrowserInner(this, params, 18888);
            // This activity finishes right after launching, so it does not stay open to wait for a
            // result under request code 18888.
            finish();
        }
    }
}
