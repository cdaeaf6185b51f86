/*
 * Event carrying the chosen PayCard, stored as given by the constructor, in a public field.
 */
package com.velvilor.wallet.common.event;

import com.velvilor.wallet.common.bean.PayCard;

/**
 * 支付码选卡event
 */
public class SelectCardEvent {

    public PayCard card;

    public SelectCardEvent(PayCard card) {
        this.card = card;
    }
}
