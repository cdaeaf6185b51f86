package com.velvilor.wallet.pay.pay.bean;

import com.velvilor.wallet.bindcard.bean.BindCardResponse;

/** Told when a card bound during a payment is ready to pay with. */
public interface SPIBindCardPayCallBack {
    void handleBindCardRespone(BindCardResponse bindCardResponse);
}
