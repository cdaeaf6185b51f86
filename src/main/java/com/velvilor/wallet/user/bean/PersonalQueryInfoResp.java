/*
 * Response whose resultObject nests the profile values as plain Strings, expires included, so
 * parsing falls to whoever reads them. The outer and nested classes each implement Serializable
 * with their own fixed serialVersionUID.
 */
package com.velvilor.wallet.user.bean;

import com.velvilor.wallet.common.bean.BaseResp;

import java.io.Serializable;

public class PersonalQueryInfoResp extends BaseResp implements Serializable {

    private static final long serialVersionUID = -3101550826785108474L;

    public ResultObject resultObject;

    public static class ResultObject implements Serializable {

        private static final long serialVersionUID = -2678724028642207924L;

        public String loginName;
        public String name;
        public String gender;
        public String credentialsType;
        public String idCard;
        public String mobile;
        public String country;
        public String region;
        public String job;
        public String expires;
        public String extras;
    }
}
