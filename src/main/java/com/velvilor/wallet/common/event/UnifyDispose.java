/*
 * Pairs a BaseResp response with a URL tag. Both are set only in the constructor and read through
 * getters, because the class has no setters.
 */
package com.velvilor.wallet.common.event;

import com.velvilor.wallet.common.bean.BaseResp;

public class UnifyDispose {

    /**
     * 接口返回数据
     */
    private BaseResp response;

    /**
     * 根据标记执行相应的操作
     */
    private String urlTag;

    public UnifyDispose(BaseResp response, String urlTag) {
        this.response = response;
        this.urlTag = urlTag;
    }

    public BaseResp getResponse() {
        return response;
    }

    public String getUrltag() {
        return urlTag;
    }

}
