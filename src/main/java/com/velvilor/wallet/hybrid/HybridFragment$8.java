/*
 * Receives login credentials, stores them with WalletApi and reports success or failure to the
 * fragment's login handler.
 */
package com.velvilor.wallet.hybrid;

import android.text.TextUtils;

import com.velvilor.wallet.common.walletsdk_common.login.ApiEntrance.WalletApi;
import com.velvilor.wallet.home.HaveLogin;

class HybridFragment$8 implements HaveLogin {
    final HybridFragment hybridFragment;

    HybridFragment$8(HybridFragment hybridFragment) {
        this.hybridFragment = hybridFragment;
    }

    @Override
    public void loginParms(String userId, String token, String autoLoginToken) {
        // A missing user id or token counts as failure and skips setLoginParams; autoLoginToken
        // may be empty and is passed on as is.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(token)) {
            HybridFragment.loginCallbackOf(hybridFragment, false);
            return;
        }
        WalletApi.setLoginParams(userId, token, autoLoginToken);
        HybridFragment.loginCallbackOf(hybridFragment, true);
    }
}
