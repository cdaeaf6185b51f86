package com.velvilor.wallet.home.code.iface;

/**
 * The old screens' request callback: the tag of the request and what it answered.
 */
public interface RequestCallBack {
    void onSuccess(String tag, Object object);
}
