// Stand-in for the one-click phone sign-in SDK (com.mobile.auth.gatewayauth): ResultCode, the
// codes in a TokenRet.
package com.mobile.auth.gatewayauth;

public class ResultCode {
    public static final String CODE_SUCCESS = "600000";
    /** No SIM card / no operator network: one-click sign-in is not available. */
    public static final String CODE_ERROR_NO_SIM_FAIL = "600007";
}
