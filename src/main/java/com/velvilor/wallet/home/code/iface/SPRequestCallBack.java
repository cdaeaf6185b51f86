package com.velvilor.wallet.home.code.iface;

import com.velvilor.core.appertizers.SPError;

/**
 * Answer of a wallet request made for a screen: the response and the request's tag, or the error
 * and the tag (returns whether the error was handled).
 */
public interface SPRequestCallBack {
    void onSuccess(Object response, Object tag);

    boolean onError(SPError error, Object tag);
}
