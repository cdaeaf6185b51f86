package com.velvilor.wallet.common.event;

/**
 * H5支付设置支付密码事件
 */
public class H5PaySetPassWordEvent {
}
