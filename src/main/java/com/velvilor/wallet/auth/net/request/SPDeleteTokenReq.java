// SKELETON-A10
package com.velvilor.wallet.auth.net.request;

public class SPDeleteTokenReq {
}
