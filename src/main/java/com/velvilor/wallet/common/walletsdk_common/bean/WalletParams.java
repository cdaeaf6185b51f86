package com.velvilor.wallet.common.walletsdk_common.bean;

import java.io.Serializable;

/**
 * What the host app opens the wallet with: its theme, server environment and app id, and the
 * signed-in user's uhid, token and unionid.
 */
public class WalletParams implements Serializable {
    public String appTheme;
    public int environmentBranch;
    public String appId;
    public String uhid;
    public String userToken;
    public String unionid;
}
