package com.velvilor.wallet.common.event;

/**
 * @des 找回原密码event
 */
public class RetrievePPEvent {
}
