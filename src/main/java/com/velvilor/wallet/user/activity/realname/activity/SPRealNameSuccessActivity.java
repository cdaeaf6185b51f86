/*
 * Confirms a completed real-name verification with a three-second countdown, then opens
 * SPPersonalDataActivity and closes itself.
 */
package com.velvilor.wallet.user.activity.realname.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.wellera.lvzhou.R;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;

public class SPRealNameSuccessActivity extends SPBaseActivity {


    private TextView tv_tips;
    private CountDownTimer timer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wifipay_activity_realname_success);
        tv_tips = (TextView) findViewById(R.id.tv_tips);
        setTitleContent(getString(R.string.wifipay_realname_title));
        // 倒计时 3 秒后跳转到个人信息页
        timer = new CountDownTimer(3000, 1000) {
            public void onTick(long millisUntilFinished) {
                 // millisUntilFinished / 1000 truncates to whole seconds, so the bracketed count
                 // drops by one each second.
                 tv_tips.setText(getString(R.string.wifipay_realname_success) + "(" + millisUntilFinished / 1000 + "s)");
            }

            public void onFinish() {
                Intent intent = new Intent(SPRealNameSuccessActivity.this, SPPersonalDataActivity.class);
                startActivity(intent);
                // Finishing keeps back from the profile page from returning to this screen.
                finish();
            }
        };
        timer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onFinish from opening the profile page after this screen is already
        // destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
