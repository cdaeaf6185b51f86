package com.velvilor.wallet.common.event;

/**
 * 退出事件
 */
public class ExitEvent {
}
