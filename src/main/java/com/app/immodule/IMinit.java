/*
 * Registers the Rong app key with both RongIM and RongIMClient, then connects a user to the IM
 * server with a token the caller supplies; the outcome of the connection is only written to the
 * log under the "ADB" tag.
 */
package com.app.immodule;

import android.content.Context;
import android.util.Log;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

public class IMinit {

    private static Context mContext;

    public static void init(Context context) {
        RongIM.init(context, "YOUR_RONG_APP_KEY");
        RongIMClient.init(context, "YOUR_RONG_APP_KEY", false);
    }

    public static void loginIM(Context context, String token) {
        RongIM.connect(token, new RongIMClient.ConnectCallback() {

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
            }

            @Override
            public void onSuccess(String userId) {
                Log.i("ADB", "连接成功");
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                // An incorrect token gets its own log line, and any other error code is logged
                // with the code appended; neither branch retries the connection.
                if (errorCode.equals(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT)) {
                    //从 APP 服务获取新 token，并重连
                    Log.i("ADB", "从 APP 服务获取新 token，并重连");
                } else {
                    //无法连接 IM 服务器，请根据相应的错误码作出对应处理
                    Log.i("ADB", "无法连接 IM 服务器，请根据相应的错误码作出对应处理" + errorCode);
                }
            }
        });
    }
}
