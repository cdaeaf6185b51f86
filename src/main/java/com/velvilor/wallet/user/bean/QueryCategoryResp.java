/*
 * Response whose single resultObject returns outFlow, totalOutFlow and category as Strings, so
 * amounts arrive unparsed and the reader must convert them.
 */
package com.velvilor.wallet.user.bean;

import com.velvilor.wallet.common.bean.BaseResp;

public class QueryCategoryResp extends BaseResp {
    //收支明细分类查询响应实体

    private static final long serialVersionUID = -5255455755666676975L;

    public ResultObject resultObject;

    public static class ResultObject {
        public String outFlow;
        public String totalOutFlow;
        public String category;
    }
}
