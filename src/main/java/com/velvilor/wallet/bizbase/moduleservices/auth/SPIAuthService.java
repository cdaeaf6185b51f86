package com.velvilor.wallet.bizbase.moduleservices.auth;

import com.velvilor.wallet.api.SPWalletInterface;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;

/**
 * The wallet's login service: the host's login callback, the exchange of the host token for a
 * wallet token, the current user, logout.
 */
public interface SPIAuthService {
    void setAppLoginCallback(SPWalletInterface.SPIAppAuthCallback appLoginCallback);

    SPWalletInterface.SPIAppAuthCallback getAppLoginCallback();

    boolean doAppLogin(SPBaseActivity activity, SPIAuthCallback authCallback);

    void clearWalletAuthCallback();

    void exchangeTokenIfNecessaryWithListener(SPIAuthCallback listener, String outToken, String uhid);

    SPIUser getUserInfo();

    boolean isAppContainValidAuthInfo();

    boolean isLogin();

    void logout();

    void preCheckWalletEntryAuthInfo(String uhid, String userToken);

    boolean isInThirdLoginProgress();

    void cancelThirdLogin();
}
