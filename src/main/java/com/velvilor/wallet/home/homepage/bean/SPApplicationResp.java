/*
 * Holds the application-configuration reply. Its ResultObject carries the raw elementList plus
 * three lists that take the same beans split by pageType. The version string is stamped by the
 * head model before the reply is written to the local cache. newOrderBy sorts elementList in place
 * by ascending orderBy.
 */
package com.velvilor.wallet.home.homepage.bean;

import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SPApplicationResp extends SPBaseNetResponse {
    private static final long serialVersionUID = -8631715492025743642L;
    public ResultObject resultObject;
    //cache 字段，配置文件的本地版本
    public String version;

    public static class ResultObject implements Serializable {
        private static final long serialVersionUID = 8979408959791331409L;
        //配置表的id
        public long id;
        //配置表的名字
        public String configName;
        /**
         * Starts false; SPHomeHeadModel treats a cached reply whose flag is false as stale and
         * requests again.
         */
        public boolean flag = false;
        //请求的时候带给服务端的时间戳
        public long timestamp;
        /**
         * Unlike the grouped lists, this starts null, so it must be set before newOrderBy or the
         * grouping loop runs.
         */
        public List<SPApplicationBean> elementList;
        //按 pageType 分组后的应用列表
        public List<SPApplicationBean> listHeader = new ArrayList<>();
        public List<SPApplicationBean> listAlipay = new ArrayList<>();
        public List<SPApplicationBean> listPay = new ArrayList<>();

        public void newOrderBy() {
            Collections.sort(elementList, new Comparator<SPApplicationBean>() {
                @Override
                public int compare(SPApplicationBean applicationBean, SPApplicationBean t1) {
                    // The result is negative when the first bean has the lower weight, so orderBy
                    // values 1, 3, 2 end up as 1, 2, 3.
                    return applicationBean.orderBy - t1.orderBy;
                }
            });
        }

        @Override
        public String toString() {
            return "ResultObject{" +
                    "id=" + id +
                    ", configName='" + configName + '\'' +
                    ", flag=" + flag +
                    ", elementList=" + elementList +
                    ", listHeader=" + listHeader +
                    ", listAlipay=" + listAlipay +
                    ", listPay=" + listPay +
                    ", timestamp=" + timestamp +
                    '}';
        }
    }


    @Override
    public String toString() {
        return "ApplicationResp{" +
                "resultObject=" + resultObject +
                ", version='" + version + '\'' + '}';
    }
}
