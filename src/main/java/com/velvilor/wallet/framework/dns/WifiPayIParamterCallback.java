// SKELETON-A10
package com.velvilor.wallet.framework.dns;

public class WifiPayIParamterCallback {
}
