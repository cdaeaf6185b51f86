package com.velvilor.wallet.home.bean;

import com.velvilor.wallet.bizbase.response.SPHomeCztInfoResp;
import com.velvilor.wallet.common.bean.BaseResp;

/**
 * The old flow's answer with the user's wallet facts (balance, real name, pay password, cards): the
 * same payload as SPHomeCztInfoResp.
 */
public class HomeCztInfoResp extends BaseResp {
    private static final long serialVersionUID = 1L;

    public SPHomeCztInfoResp.ResultObject resultObject;
}
