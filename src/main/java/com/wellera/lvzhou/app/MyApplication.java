package com.wellera.lvzhou.app;

import android.app.Application;
import android.content.Context;

import com.allen.library.RxHttpUtils;
import com.app.immodule.IMinit;
import com.wellera.lvzhou.api.ApiConfig;
import com.wellera.lvzhou.im.message.BlogMessage;
import com.wellera.lvzhou.im.message.InviteMessage;
import com.wellera.lvzhou.im.message.MomentMessage;
import com.wellera.lvzhou.im.message.RedPackageMessage;
import com.wellera.lvzhou.im.message.RedPacketCouponeMessage;
import com.wellera.lvzhou.model.me.UserInfoModel;
import com.wellera.lvzhou.rongim.IMManager;
import com.mob.MobSDK;
import com.tencent.qcloud.tim.uikit.TUIKit;

import io.rong.imkit.RongIM;

/**
 * The application: holds the signed-in user's tokens and profile for every screen and sets up the
 * HTTP client and the SDKs at start.
 */
public class MyApplication extends Application {
    /** The IM app id of the vendor's console; none is configured here. */
    private static final int IM_SDK_APP_ID = 0;

    private static MyApplication instance;
    /** "Bearer " + token, the Authorization header of the server's calls. */
    private static String accessToken;
    /** The raw token, passed to H5 pages as ?token=. */
    private static String token;
    private static UserInfoModel userInfo;
    /** The city of the last location fix. */
    private static String city;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        RxHttpUtils.getInstance().init(this).config()
                .setBaseUrl(ApiConfig.getAllUrl().get(ApiConfig.DEFAULT_KEY));
        TUIKit.init(this, IM_SDK_APP_ID);
        IMinit.init(this);
        // the app's own chat messages: red packets, coupons, group invitations, shared moments and blogs
        RongIM.registerMessageType(RedPackageMessage.class);
        RongIM.registerMessageType(RedPacketCouponeMessage.class);
        RongIM.registerMessageType(InviteMessage.class);
        RongIM.registerMessageType(MomentMessage.class);
        RongIM.registerMessageType(BlogMessage.class);
        // their renderers, the contact card message and the red envelope plug-in of the chat input
        IMManager.getInstance().init(this);
        MobSDK.init(this);
    }

    public static Context getInstance() {
        return instance;
    }

    public static String getAccessToken() {
        return accessToken;
    }

    public static void setAccessToken(String accessToken) {
        MyApplication.accessToken = accessToken;
    }

    public static String getToken() {
        return token;
    }

    public static void setToken(String token) {
        MyApplication.token = token;
    }

    public static UserInfoModel getUserInfo() {
        return userInfo;
    }

    public static void setUserInfo(UserInfoModel userInfo) {
        MyApplication.userInfo = userInfo;
    }

    public static String getCity() {
        return city;
    }

    /** Keeps the city name of a location fix (what getCity returns). */
    public static void setApkDownUrl(String city) {
        MyApplication.city = city;
    }
}
