package com.velvilor.wallet.common.event;

/**
 * 关闭事件
 */
public class CloseEvent {
}
