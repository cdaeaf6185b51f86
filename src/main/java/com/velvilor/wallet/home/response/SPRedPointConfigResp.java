/*
 * The red points sit one level down, in resultObject.redPoints, so readers must check resultObject
 * for null before they reach the list.
 */
package com.velvilor.wallet.home.response;

import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;
import com.velvilor.wallet.home.bean.SPRedPointBean;

import java.io.Serializable;
import java.util.List;

/**
 * The red points the server asks the home to show.
 */
public class SPRedPointConfigResp extends SPBaseNetResponse {
    private static final long serialVersionUID = 1L;

    public ResultObject resultObject;

    /**
     * This nested holder is Serializable, so the response can be serialised along with it.
     */
    public static class ResultObject implements Serializable {
        private static final long serialVersionUID = 1L;

        public List<SPRedPointBean> redPoints;
    }
}
