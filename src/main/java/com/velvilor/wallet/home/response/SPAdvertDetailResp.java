/*
 * One advert slot inside SPAdvertContentsResp: the slot's adCode and its list of adverts.
 */
package com.velvilor.wallet.home.response;

import com.velvilor.wallet.home.bean.SPAdvertDetail;

import java.io.Serializable;
import java.util.List;

/**
 * The adverts of one slot.
 */
public class SPAdvertDetailResp implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Names the slot that the ads list belongs to.
     */
    public String adCode;
    public List<SPAdvertDetail> ads;
}
