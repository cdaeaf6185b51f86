// SKELETON-A10
package com.velvilor.wallet.framework.utils;

public class CountDown {
}
