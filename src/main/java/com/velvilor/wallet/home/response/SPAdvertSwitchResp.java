/*
 * The adCodeList holds one SPAdvertSwitch for each advert slot that is switched on.
 */
package com.velvilor.wallet.home.response;

import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;
import com.velvilor.wallet.home.bean.SPAdvertSwitch;

import java.util.List;

/**
 * The advert slots that are switched on.
 */
public class SPAdvertSwitchResp extends SPBaseNetResponse {
    private static final long serialVersionUID = 1L;

    /**
     * Read this directly, since the response has no resultObject wrapper.
     */
    public List<SPAdvertSwitch> adCodeList;
}
