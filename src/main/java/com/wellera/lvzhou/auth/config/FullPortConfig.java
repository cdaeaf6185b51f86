/*
 * Full-screen portrait style for the authorization page. configAuthPage installs three things on
 * the shared helper in order. First comes a click listener for the page's built-in controls. Next,
 * after clearing earlier XML and view registrations, it registers one custom text view that opens
 * LoginActivity and closes the page. Last comes the AuthUIConfig with privacy links, colours,
 * images, animations and the orientation lock. The constructor stores the package name of the
 * activity.
 */
package com.wellera.lvzhou.auth.config;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.ui.activity.LoginActivity;
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.CustomInterface;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.nirvana.tools.core.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全屏竖屏样式
 */
public class FullPortConfig extends BaseUIConfig {

    private final String TAG = "全屏竖屏样式";

    private String mPackageName;

    public FullPortConfig(Activity activity, PhoneNumberAuthHelper authHelper) {
        super(activity, authHelper);

        mPackageName = AppUtils.getPackageName(activity);
    }

    @Override
    public void configAuthPage() {

        // The listener receives the control's code and, for some controls, a JSON payload string.
        AuthUIControlClickListener clickListener = new AuthUIControlClickListener() {

            @Override
            public void onClick(String code, Context context, String jsonObj) {

                // Stays null when the payload is empty; a payload that fails to parse becomes an
                // empty object, so optBoolean then returns false and optString returns an empty
                // string.
                JSONObject jsonObject = null;
                try {
                    if (!TextUtils.isEmpty(jsonObj)) {
                        jsonObject = new JSONObject(jsonObj);
                    }
                } catch (JSONException e) {
                    jsonObject = new JSONObject();
                }

                // Codes are first reduced to an index from 0 to 4; any other code leaves -1, which
                // matches no case below, so the click is ignored.
                int index = -1;

                switch (code) {
                    case "700000":
                        index = 0;
                        break;
                    case "700001":
                        index = 1;
                        break;
                    case "700002":
                        index = 2;
                        break;
                    case "700003":
                        index = 3;
                        break;
                    case "700004":
                        index = 4;
                        break;
                }

                switch (index) {
                    case 0:
                        Log.e(TAG, "点击了授权页默认返回按钮");
                        // The default return button only closes the page; no other login screen is
                        // started here.
                        mAuthHelper.quitLoginPage();
                        break;
                    case 1:

                        Log.e(TAG, "点击了授权页默认切换其他登录方式");
                        break;

                    case 2:
                        // A missing isChecked reads as false, so the toast also shows when the
                        // payload lacks that flag.
                        if (!jsonObject.optBoolean("isChecked")) {
                            Toast.makeText(mContext, R.string.custom_toast, Toast.LENGTH_SHORT).show();
                        }
                        break;

                    case 3:
                        Log.e(TAG, "checkbox状态变为" + jsonObject.optBoolean("isChecked"));
                        break;

                    case 4:
                        Log.e(TAG, "点击协议，name: " + jsonObject.optString("name") + ", url: "
                                + jsonObject.optString("url"));
                        break;
                }
            }
        };
        // Set before the view and UI configs; this listener is what makes the built-in return
        // button close the page.
        mAuthHelper.setUIClickListener(clickListener);

        // Both kinds of earlier custom registration are dropped before the single view below is
        // added.
        mAuthHelper.removeAuthRegisterXmlConfig();

        mAuthHelper.removeAuthRegisterViewConfig();

        // The text view sits 350 dp from the top, horizontally centred; tapping it opens
        // LoginActivity and then quits the authorization page.
        mAuthHelper.addAuthRegistViewConfig("switch_msg",
                new AuthRegisterViewConfig.Builder().setView(initSwitchView(350)).setRootViewId(0)
                        .setCustomInterface(new CustomInterface() {
                            @Override
                            public void onClick(Context context) {
                                LoginActivity.startActivity(mActivity);
                                mAuthHelper.quitLoginPage();
                            }
                        }).build());

        int authPageOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        // Only on API 26 does the page take the orientation of the activity behind it; every other
        // level forces sensor portrait.
        if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.O) {
            authPageOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        }

        // The stock switch-account link is hidden because the custom view replaces it. Image and
        // animation paths are resource names, not file paths.
        mAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setAppPrivacyOne("《隐私权政策》", "https://web.app.example/#/pages/index/agreement/agreement?id=6")
                .setAppPrivacyTwo("《用户协议》", "https://web.app.example/#/pages/index/notice/notice?id=16")
                .setAppPrivacyColor(Color.GRAY, Color.parseColor("#3EA5FB"))
                .setSwitchAccHidden(true)
                .setLogBtnToastHidden(true)
                .setStatusBarColor(Color.TRANSPARENT)
                .setNavColor(Color.TRANSPARENT)
                .setLightColor(true)
                .setWebNavTextSizeDp(20)
                .setNavReturnImgPath("icon_one_oauth_login_back")
                .setSloganText("登录发现更多精彩")
                .setSloganTextColor(Color.BLACK)
                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setPageBackgroundPath("page_background_color")
                .setLogoImgPath("icon_one_oauth_login_logo")
                .setLogBtnBackgroundPath("login_btn_bg")
                .setScreenOrientation(authPageOrientation)
                .create());
    }
}
