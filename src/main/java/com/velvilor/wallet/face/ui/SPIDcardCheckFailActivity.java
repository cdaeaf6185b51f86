/*
 * Shows why an ID-card or liveness check failed and lets the user start again from the agreement
 * page. The message comes from the tips extra; when it is null or empty, the text view keeps what
 * the layout sets.
 */
package com.velvilor.wallet.face.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.velvilor.analytics.api.auto.SPAutoTrackApi;
import com.wellera.lvzhou.R;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.face.utils.SPFaceliveHelper;

/**
 * 身份证校验失败页面显示
 *
 */
public class SPIDcardCheckFailActivity extends SPBaseActivity {
    private Button spButton;
    private String tips;
    private TextView tv_identifying;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wifipay_activity_idcard_check_fail);
        setTitleBarVisibility(View.GONE);
        tips = getIntent().getStringExtra("tips");
        spButton = (Button) findViewById(R.id.btn_try_again);
        tv_identifying = (TextView) findViewById(R.id.tv_identifying);
        spButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is reported for analytics before the agreement page is brought back
                // with clear-top and no extras.
                SPAutoTrackApi.trackViewOnClick(v);
                SPFaceliveHelper.startActivityClearTop(SPIDcardCheckFailActivity.this, SPAgreementActivity.class, null);
            }
        });
        if(!TextUtils.isEmpty(tips)){
            tv_identifying.setText(tips);
        }
    }
}
