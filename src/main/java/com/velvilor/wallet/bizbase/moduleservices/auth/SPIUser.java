/*
 * Signed-in user's tokens and ids; SPBaseNetRequest sends getUhid and getThirdToken as headers.
 */
package com.velvilor.wallet.bizbase.moduleservices.auth;

/**
 * The signed-in wallet user.
 */
public interface SPIUser {
    String getOutToken();

    String getUhid();

    String getLoginName();

    String getMemberId();

    String getThirdToken();
}
