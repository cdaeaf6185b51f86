/*
 * Event holding a login result code; isLoginSuccess is true only for exactly "0000", so null or
 * any other code counts as failure.
 */
package com.velvilor.wallet.common.event;

/**
 * 登录结果处理event
 */
public class LoginResultEvent {
    public String resultCode;

    public LoginResultEvent(String resultCode) {
        this.resultCode = resultCode;
    }

    public boolean isLoginSuccess() {
        return "0000".equals(resultCode);
    }
}
