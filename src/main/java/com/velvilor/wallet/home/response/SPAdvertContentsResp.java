package com.velvilor.wallet.home.response;

import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;

import java.util.List;

/**
 * The adverts of the slots asked for, slot by slot.
 */
public class SPAdvertContentsResp extends SPBaseNetResponse {
    private static final long serialVersionUID = 1L;

    public List<SPAdvertDetailResp> contents;
}
