/*
 * Marker event with no fields, so its class alone carries the signal.
 */
package com.velvilor.wallet.common.event;

public class BindCardSucEvent {

}
