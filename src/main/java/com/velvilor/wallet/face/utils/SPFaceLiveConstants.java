/*
 * Holds shared string keys for the face-liveness flow (ticket, name, cerNo, type and an
 * is-wallet-inner flag), plus the address of the liveness agreement page.
 */
package com.velvilor.wallet.face.utils;

public class SPFaceLiveConstants {

    public static final String TICKET_KEY = "ticket_key";
    public static final String NAME_KEY = "name_key";
    public static final String CERNO_KEY = "cerNo_key";
    public static final String TYPE_KEY = "type_key";

    public static final String IS_WALLET_INNER_KEY = "is_wallet_inner_key";//判断是钱包内还是钱包外页面
    //活体认证协议地址
    public static final String LIVE_AGREEMENT = "https://agreement.example/protocol/rr_auth.html";
}
