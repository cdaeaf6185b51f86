// SKELETON-A10
package com.velvilor.wallet.bizbase.hybrid.util;

public class SPWebUtil {
}
