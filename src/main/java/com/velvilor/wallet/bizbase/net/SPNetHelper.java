package com.velvilor.wallet.bizbase.net;

import com.velvilor.wallet.bizbase.bean.SPResponseCode;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class SPNetHelper {
    private static final List<String> GENERAL_NET_ERROR_CODES = Collections.unmodifiableList(Arrays.asList(
            SPResponseCode.EXECEXCEPTION.getCode(), SPResponseCode.IOEXC.getCode(),
            SPResponseCode.TIMEOUTEXC.getCode(), SPResponseCode.HTTPSEXC.getCode(),
            SPResponseCode.SESSION_EXPIRED.getCode()));

    private SPNetHelper() {
    }

    /**
     * The codes the net layer handles itself when a callback leaves them (onFail returns false):
     * no answer from the server, and an expired wallet session.
     */
    public static List<String> getGeneralNetErrorCodeList() {
        return GENERAL_NET_ERROR_CODES;
    }
}
