package com.wellera.lvzhou.thirdpush;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.wellera.lvzhou.constant.PrivateConstants;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushToken;
import com.tencent.imsdk.utils.IMFunc;

/**
 * Holds the device's token of the phone maker's push service (Huawei or vivo) and hands it to the
 * IM SDK, so IM messages reach the device while the app is not running.
 */
public class ThirdPushTokenMgr {
    private static final String TAG = "ThirdPushTokenMgr";
    private static final ThirdPushTokenMgr INSTANCE = new ThirdPushTokenMgr();
    private String mThirdPushToken;

    public static ThirdPushTokenMgr getInstance() {
        return INSTANCE;
    }

    public void setThirdPushToken(String token) {
        mThirdPushToken = token;
    }

    /** Registers the token with the IM SDK under the maker's business id; without a token, nothing. */
    public void setPushTokenToTIM() {
        String token = mThirdPushToken;
        if (TextUtils.isEmpty(token)) {
            LogUtils.i(TAG, "setPushTokenToTIM third token is empty");
            return;
        }
        long bussId = IMFunc.isBrandHuawei() ? PrivateConstants.HW_PUSH_BUZID : PrivateConstants.VIVO_PUSH_BUZID;
        TIMManager.getInstance().setOfflinePushToken(new TIMOfflinePushToken(bussId, token), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                LogUtils.e(TAG, "setOfflinePushToken err code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess() {
                LogUtils.i(TAG, "setOfflinePushToken success");
            }
        });
    }
}
