/*
 * Chooses the first screen on cold start: with no stored token it goes straight to login.
 * Otherwise it stores the token and its "Bearer " form in the application, logs into IM with the
 * stored user id and signature, and opens the main screen only if that login succeeds.
 */
package com.wellera.lvzhou.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.StringUtils;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.util.SPUtils;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * 描述:冷启动开屏页
 */
public class SplashActivity extends AppCompatActivity implements CustomAdapt {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A token of only whitespace counts as missing.
        if (StringUtils.isTrimEmpty(SPUtils.getStrSharePre(this, "token"))) {
            LoginActivity.startActivity(this);
            finish();
        } else {
            MyApplication.setToken(SPUtils.getStrSharePre(this, "token"));
            MyApplication.setAccessToken("Bearer " + SPUtils.getStrSharePre(this, "token"));
            loginIM(SPUtils.getStrSharePre(this, "userId"), SPUtils.getStrSharePre(this, "userSig"));
        }
    }

    private void loginIM(String id, String sig) {
        TUIKit.login(id, sig, new IUIKitCallBack() {
            @Override
            public void onError(String module, final int errCode, final String errMsg) {
                // Any IM login error sends the user to login even though a token is stored.
                LoginActivity.startActivity(SplashActivity.this);
                finish();
            }

            @Override
            public void onSuccess(Object data) {
                SharedPreferences sp = getSharedPreferences("user_info", MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                // auto_login is set true here; MainActivity's logout sets it back to false.
                editor.putBoolean("auto_login", true);
                editor.apply();
                MainActivity.startActivity(SplashActivity.this);
                finish();
            }
        });
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 0;
    }
}
