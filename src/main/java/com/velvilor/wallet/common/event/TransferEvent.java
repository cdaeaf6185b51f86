package com.velvilor.wallet.common.event;

/**
 * 转账
 */
public class TransferEvent {
}
