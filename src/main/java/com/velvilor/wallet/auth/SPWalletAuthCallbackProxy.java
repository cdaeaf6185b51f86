/*
 * Wraps a login callback so the screen that started the login shows a loading indicator on start
 * and hides it on success or failure. Each event is then passed on to the wrapped callback. A
 * successful login also sends the local broadcast BROADCAST_WALLET_LOGIN_SUCCEED to the
 * application's receivers.
 */
package com.velvilor.wallet.auth;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.other.SPContextProvider;
import com.velvilor.wallet.bizbase.moduleservices.auth.SPIAuthCallback;
import com.velvilor.wallet.bizbase.moduleservices.auth.SPIUser;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;

import java.lang.ref.WeakReference;

public class SPWalletAuthCallbackProxy implements SPIAuthCallback {
    /**
     * Held weakly so the wrapper kept by the auth service does not keep a closed screen alive.
     */
    private WeakReference<SPBaseActivity> mLoginFromActivityWR; //登录页面
    private SPIAuthCallback mAuthCallback; //登录回调

    private SPWalletAuthCallbackProxy() {
    }

    public SPWalletAuthCallbackProxy(SPBaseActivity loginFromActivity, SPIAuthCallback authCallback) {
        mLoginFromActivityWR = new WeakReference<>(loginFromActivity);
        mAuthCallback = authCallback;
    }

    @Override
    public void onAuthStart() {
        SPBaseActivity fromActivity = mLoginFromActivityWR.get();
        // The loading UI is touched only while the screen is still referenced and not finishing.
        if (null != fromActivity && !fromActivity.isFinishing()) {
            fromActivity.showLoading();
        }
        if (mAuthCallback != null) {
            mAuthCallback.onAuthStart();
        }
    }

    @Override
    public void onAuthSucceed(SPIUser user) {
        SPBaseActivity fromActivity = mLoginFromActivityWR.get();
        if (null != fromActivity && !fromActivity.isFinishing()) {
            fromActivity.hideLoading();
        }
        if (mAuthCallback != null) {
            // The wrapped callback runs before the broadcast goes out.
            mAuthCallback.onAuthSucceed(user);
        }

        // 登录成功发送广播
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(SPContextProvider.getInstance().getApplication());
        // sendBroadcastSync runs the registered local receivers before returning, so they have
        // finished when onAuthSucceed returns.
        Intent intent = new Intent("BROADCAST_WALLET_LOGIN_SUCCEED");
        localBroadcastManager.sendBroadcastSync(intent);
    }

    @Override
    public void onAuthFail(SPError error) {
        SPBaseActivity fromActivity = mLoginFromActivityWR.get();
        if (null != fromActivity && !fromActivity.isFinishing()) {
            // A failure hides the loading indicator but sends no broadcast.
            fromActivity.hideLoading();
        }
        if (mAuthCallback != null) {
            mAuthCallback.onAuthFail(error);
        }
    }
}
