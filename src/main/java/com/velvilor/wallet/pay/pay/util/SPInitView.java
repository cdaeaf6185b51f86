package com.velvilor.wallet.pay.pay.util;

/** A screen or view that sets itself up in steps: views, data, listeners. */
public interface SPInitView {
    void init();

    void initView();

    void initData();

    void initListener();
}
