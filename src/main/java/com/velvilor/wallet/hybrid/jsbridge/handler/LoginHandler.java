/*
 * Handles Login in two steps. request hands the call to HybridInterface.login, and the host then
 * calls doLogin. doLogin answers ok at once if the wallet is already signed in. Otherwise it asks
 * the host app's login callback to sign in, and that outcome is posted on the EventBus rather than
 * answered here.
 */
package com.velvilor.wallet.hybrid.jsbridge.handler;

import com.velvilor.wallet.api.SPWalletInterface;
import com.velvilor.wallet.bizbase.moduleservices.SPModuleServiceManager;
import com.velvilor.wallet.bizbase.moduleservices.auth.SPIAuthService;
import com.velvilor.wallet.common.event.LoginResultEvent;
import com.velvilor.wallet.framework.eventbus.EventBus;
import com.velvilor.wallet.hybrid.jsbridge.HybridInterface;
import com.velvilor.wallet.hybrid.jsbridge.WVJBWebViewClient;

public class LoginHandler extends BaseHandler {

    public LoginHandler(HybridInterface hybridInterface) {
        super(hybridInterface);
    }

    @Override
    public void request(Object data, WVJBWebViewClient.WVJBResponseCallback callback) {
        super.request(data, callback);
        try {
            // Nothing is answered on success; the answer comes from doLogin or from whatever
            // handles LoginResultEvent.
            mHybridInterface.login();
        } catch (Exception e) {
            e.printStackTrace();
            callbackError();
        }
    }

    /**
     * Signs the user in for the page: answered at once when the wallet is signed in, else the host app's
     * login runs and its result comes back as a LoginResultEvent (success "0000", failure "2001").
     */
    public void doLogin() {
        SPIAuthService auth = SPModuleServiceManager.getInstance().getAuthService();
        if (auth.isLogin()) {
            callbackOk();
            return;
        }
        SPWalletInterface.SPIAppAuthCallback host = auth.getAppLoginCallback();
        // started is false when the host app registered no login callback or doAppLogin returns
        // false; only then does the page get an error here.
        boolean started = host != null && host.doAppLogin(getActivity(), new SPWalletInterface.SPIAppLoginResultNotify() {
            @Override
            public void loginSucceed() {
                EventBus.getDefault().post(new LoginResultEvent("0000"));
            }

            @Override
            public void loginFailed(String errDesc) {
                EventBus.getDefault().post(new LoginResultEvent("2001"));
            }
        });
        if (!started) {
            callbackError();
        }
    }
}
