/*
 * A BaseResp subtype whose only behaviour of its own is a toString that hands this to x.l and
 * casts the result to String.
 */
package com.velvilor.wallet.framework.http.response;

import com.velvilor.wallet.common.bean.BaseResp;
import com.security.inner.c8a7b1c.x;

public class ExceptionBean extends BaseResp {
    @Override
    public String toString() {
        return (String) x.l(2363, this);
    }

    private static final long serialVersionUID = 1640327433370187077L;
}
