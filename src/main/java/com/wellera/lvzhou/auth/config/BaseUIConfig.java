/*
 * Base for the styles of the phone-number authorization page: it holds the activity, its
 * application context and the PhoneNumberAuthHelper, and the static factory init always returns
 * the full-screen portrait style. A subclass implements configAuthPage to push its layout to the
 * helper. It can build the text view for switching login methods with initSwitchView, and it can
 * call updateScreenSize to fill mScreenWidthDp and mScreenHeightDp for the orientation the page is
 * locked to.
 */
package com.wellera.lvzhou.auth.config;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.auth.AppUtils;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

public abstract class BaseUIConfig {

    public Context mContext;
    public Activity mActivity;

    public PhoneNumberAuthHelper mAuthHelper;
    /**
     * Screen size in dp as seen in the locked orientation; only updateScreenSize sets these, so
     * they stay 0 until it runs.
     */
    public int mScreenWidthDp;
    public int mScreenHeightDp;

    public static BaseUIConfig init(Activity activity, PhoneNumberAuthHelper authHelper) {
        return new FullPortConfig(activity, authHelper);
    }

    public BaseUIConfig(Activity activity, PhoneNumberAuthHelper authHelper) {
        mActivity = activity;
        mContext = activity.getApplicationContext();
        mAuthHelper = authHelper;
    }

    public void onResume() {
    }

    public abstract void configAuthPage();

    /**
     * 切换其他登录方式的文字按钮
     *
     * @return view
     */
    protected View initSwitchView(int pxFromTop) {
        TextView otherLoginMethodsTxt = new TextView(mActivity);
        RelativeLayout.LayoutParams mLayoutParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, AppUtils.dp2px(mActivity, 50));
        // pxFromTop goes through dp2px, so it is treated as a dp distance; 350 puts the view 350
        // dp below the parent's top.
        mLayoutParams.setMargins(0, AppUtils.dp2px(mContext, pxFromTop), 0, 0);
        mLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        otherLoginMethodsTxt.setText(R.string.switch_msg);
        otherLoginMethodsTxt.setTextColor(Color.BLUE);
        otherLoginMethodsTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        otherLoginMethodsTxt.setLayoutParams(mLayoutParams);
        return otherLoginMethodsTxt;
    }

    /**
     * 修改宽高,锁竖屏：竖屏下，宽 < 高
     *
     * @param activityOrientation 授权页面允许的方向
     */
    protected void updateScreenSize(int activityOrientation) {

        int widthDp = AppUtils.px2dp(mContext, AppUtils.getPhoneWidthPixels(mContext));
        int heightDp = AppUtils.px2dp(mContext, AppUtils.getPhoneHeightPixels(mContext));

        //0竖屏 1横屏 2竖屏(反向) 3横屏(反向)
        int orientation = mActivity.getWindowManager().getDefaultDisplay().getRotation();
        //横竖屏锁定后(根据开发者填写的)进行参数调整
        if (activityOrientation == ActivityInfo.SCREEN_ORIENTATION_BEHIND) {
            // BEHIND carries no direction of its own, so the orientation this activity currently
            // requests is used in its place.
            activityOrientation = mActivity.getRequestedOrientation();
        }
        if (activityOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || activityOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE || activityOrientation == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE) {
            orientation = 1;
        } else if (activityOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT || activityOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT || activityOrientation == ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT) {
            // A portrait lock maps to 2, the reverse-portrait rotation, which the switch below
            // handles the same way as 0.
            orientation = 2;
        }

        //根据锁定的方向进行切换
        switch (orientation) {
            // Case 0 falls through to 2 and keeps the measured width and height; 1 falls through
            // to 3 and swaps them. For example, a display measured 400 dp wide and 800 dp high
            // under a landscape lock gives width 800 and height 400.
            case 0:

            case 2:
                mScreenWidthDp = widthDp;
                mScreenHeightDp = heightDp;
                break;
            case 1:

            case 3:
                mScreenWidthDp = heightDp;
                mScreenHeightDp = widthDp;
                break;
        }
    }
}
