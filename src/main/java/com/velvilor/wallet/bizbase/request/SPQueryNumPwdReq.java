// SKELETON-A10
package com.velvilor.wallet.bizbase.request;

public class SPQueryNumPwdReq {
}
