package com.velvilor.wallet.home.homepage.bean;

import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;
import com.velvilor.wallet.home.bean.SPCategoryBean;

import java.io.Serializable;
import java.util.List;

/**
 * The home grid's categories; version is the cache's own field, set when it is stored.
 */
public class SPHomeInfoResp extends SPBaseNetResponse {
    private static final long serialVersionUID = 1L;

    public ResultObject resultObject;
    public String version;

    public static class ResultObject implements Serializable {
        private static final long serialVersionUID = 1L;

        /** Sent back with the next request, so the server can tell whether the grid changed. */
        public String timestamp;
        public List<SPCategoryBean> categoryList;
    }
}
