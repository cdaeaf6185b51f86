// Stand-in for the Tencent IM SDK's ext.group.TIMGroupDetailInfoResult: a group's profile as one result of a
// group-info query (result code 0).
package com.tencent.imsdk.ext.group;

public class TIMGroupDetailInfoResult extends TIMGroupDetailInfo {
    public TIMGroupDetailInfoResult(TIMGroupDetailInfo src) {
        super(src);
    }

    public int getResultCode() {
        return 0;
    }

    public String getResultInfo() {
        return "";
    }
}
