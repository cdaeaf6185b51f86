/*
 * Old home grid answer; resultObject declares no fields and serializes with the response under its
 * own version id.
 */
package com.velvilor.wallet.home.bean;

import com.velvilor.wallet.common.bean.BaseResp;

/**
 * The old home's grid answer.
 */
public class HomeInfoResp extends BaseResp {
    private static final long serialVersionUID = 1L;

    public ResultObject resultObject;

    public static class ResultObject implements java.io.Serializable {
        private static final long serialVersionUID = 1L;
    }
}
