package com.velvilor.wallet.home;

/**
 * Told of a wallet sign-in: the sign-in parameters, business type and extra information.
 */
public interface HaveLogin {
    void loginParms(String loginParams, String bizType, String extendInfo);
}
