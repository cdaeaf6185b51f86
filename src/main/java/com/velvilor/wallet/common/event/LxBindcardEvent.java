/*
 * Event with one public int resultCode, which is 0 until it is assigned.
 */
package com.velvilor.wallet.common.event;

/**
 * 绑卡结果event
 */
public class LxBindcardEvent {
    public int resultCode;
}
