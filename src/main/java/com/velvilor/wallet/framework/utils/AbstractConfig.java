package com.velvilor.wallet.framework.utils;

/**
 * Base of the configuration nodes Configuration loads (one class per config key).
 */
public class AbstractConfig {
}
