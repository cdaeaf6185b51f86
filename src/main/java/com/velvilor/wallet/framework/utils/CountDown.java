package com.velvilor.wallet.framework.utils;

/**
 * The old screens' name for SPCountDown.
 */
public class CountDown extends SPCountDown {
    public CountDown(int maxNum) {
        super(maxNum);
    }
}
