package com.velvilor.wallet.home.bean;

import android.text.TextUtils;

import com.velvilor.wallet.R;

import java.io.Serializable;

/**
 * An entry of the home grid: name, subtitle, icons (iconShowType picks which), whether it needs the
 * wallet login, and where it leads: subAppType H5 (a page), NATIVE (an action of this app) or
 * APPLET (any other link), with subAppTypeUrl.
 */
public class SPSubApp implements Serializable {
    private static final long serialVersionUID = 1L;

    public String id;
    public String name;
    public String subTitle;
    public String iconUrl;
    public String indexIconUrl;
    public String activityIconUrl;
    public String iconShowType;
    public int defaultIcon = -1;
    public String needLogin;
    public String orderBy;
    public String subAppType;
    public String subAppTypeUrl;
    public String h5Type;
    public String noDuty;
    public String noDutyCompany;

    /** Gives an entry without a type the one its url implies. */
    public static void setSubAppType(SPSubApp subApp) {
        if (subApp == null || !TextUtils.isEmpty(subApp.subAppType) || TextUtils.isEmpty(subApp.subAppTypeUrl)) {
            return;
        }
        String url = subApp.subAppTypeUrl;
        if (url.startsWith("http://") || url.startsWith("https://")) {
            subApp.subAppType = "H5";
        } else if (url.contains(".action.")) {
            subApp.subAppType = "NATIVE";
        } else {
            subApp.subAppType = "APPLET";
        }
    }

    private static SPSubApp nativeApp(String id, String name, int icon, String action) {
        SPSubApp app = new SPSubApp();
        app.id = id;
        app.name = name;
        app.defaultIcon = icon;
        app.needLogin = "Y";
        app.orderBy = id;
        app.subAppType = "NATIVE";
        app.subAppTypeUrl = action;
        return app;
    }

    public SPSubApp newDepositSubApp() {
        return nativeApp("1", "充值", R.drawable.wifipay_deposit, "com.openpay.action.WP_DEPOSIT");
    }

    public SPSubApp newTransferSubApp() {
        return nativeApp("2", "转账", R.drawable.lxpay_home_transfer_account, "com.openpay.action.WP_TRANSFER");
    }

    public SPSubApp newWithDrawSubApp() {
        return nativeApp("3", "提现", R.drawable.wifipay_withdraw, "com.openpay.action.WP_WITHDRAW");
    }
}
