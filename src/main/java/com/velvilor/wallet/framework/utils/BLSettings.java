package com.velvilor.wallet.framework.utils;

/** Base of the old settings store (WkSettings). */
public class BLSettings {
}
