// SKELETON-A10
package com.velvilor.wallet.bizbase.other;

public class SPServerUrlManager {
}
