package com.wellera.lvzhou.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseActivity;
import com.wellera.lvzhou.dialog.PrivacyPolicyDialogFragment;
import com.wellera.lvzhou.ui.fragment.login.LoginFragment;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

/**
 * Hosts the sign-in screens (LoginFragment, then register / forgot password in its stack). Reached
 * after logout with the extra "logout", which signs the IM user out too. Until the user has agreed
 * to the privacy policy, its dialog stays over the screen.
 */
public class LoginActivity extends BaseActivity {

    public static void startActivity(Context context) {
        ActivityUtils.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_main;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        if (findFragment(LoginFragment.class) == null) {
            loadRootFragment(R.id.fl_container, LoginFragment.newInstance());
        }
        if (getIntent().getBooleanExtra("logout", false)) {
            imLogout();
        }
        showPrivacyPolicy();
    }

    private void imLogout() {
        TUIKit.logout(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                Log.i(TAG, "imLogout success");
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                Log.e(TAG, "imLogout errCode = " + errCode + ", errMsg = " + errMsg);
            }
        });
    }

    /**
     * The consent is kept in "user_info" (which logout keeps), so the dialog shows until agreed once.
     */
    private void showPrivacyPolicy() {
        SharedPreferences sp = getSharedPreferences("user_info", MODE_PRIVATE);
        if (sp.getBoolean("privacy_agree", false)) {
            return;
        }
        PrivacyPolicyDialogFragment restored = (PrivacyPolicyDialogFragment)
                getSupportFragmentManager().findFragmentByTag("privacy_policy");
        PrivacyPolicyDialogFragment dialog = restored != null ? restored : new PrivacyPolicyDialogFragment();
        dialog.setAgreeButton(v -> {
            sp.edit().putBoolean("privacy_agree", true).apply();
            dialog.dismiss();
        });
        if (restored == null) {
            dialog.show(getSupportFragmentManager(), "privacy_policy");
        }
    }
}
