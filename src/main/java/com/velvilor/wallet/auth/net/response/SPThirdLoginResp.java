// SKELETON-A10
package com.velvilor.wallet.auth.net.response;

public class SPThirdLoginResp {
}
