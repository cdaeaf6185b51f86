package com.velvilor.wallet.common.event;

/**
 * @des 关闭页面事件
 */
public class FinishActivityEvent {
}
