/*
 * Holds one wallet login and is built only through its nested Builder, which copies each value set
 * on it into a new instance. It pairs the host app's credentials with the wallet server's reply
 * and the time the exchange succeeded.
 */
package com.velvilor.wallet.auth;

import com.velvilor.wallet.bizbase.moduleservices.auth.SPIUser;

import java.util.Map;

/**
 * 用户信息管理
 */
public class SPUserInfo implements SPIUser {
    private String outToken; //宿主apptoken
    private String uhid; //宿主app用户ID
    private String thirdToken; //钱包生成的token
    private String loginName; //登录账号
    private String memberId; //钱包中的用户ID
    private long tokenTimestamp; //使用outToken与uhid请求钱包token的时间戳
    private Map<String, String> mExtras; //扩展

    /**
     * With the constructor private, instances come only from Builder.build. A setter that was
     * never called leaves its field null, or 0 for the timestamp. A timestamp of 0 makes the age
     * equal the current epoch time, far beyond the ten-day window, so the login is rejected.
     */
    private SPUserInfo(Builder builder) {
        outToken = builder.outToken;
        uhid = builder.uhid;
        loginName = builder.loginName;
        memberId = builder.memberId;
        thirdToken = builder.thirdToken;
        tokenTimestamp = builder.tokenTimestamp;
    }

    @Override
    public String getOutToken() {
        return this.outToken;
    }

    @Override
    public String getUhid() {
        return this.uhid;
    }

    @Override
    public String getLoginName() {
        return loginName;
    }

    @Override
    public String getMemberId() {
        return memberId;
    }

    @Override
    public String getThirdToken() {
        return thirdToken;
    }

    /**
     * Milliseconds since the epoch; SPAuthServiceHelper subtracts it from the current time to get
     * the token's age.
     */
    public long getTokenTimestamp() {
        return tokenTimestamp;
    }

    public static final class Builder {
        private String outToken;
        private String uhid;
        private String loginName;
        private String memberId;
        private String thirdToken;
        private long tokenTimestamp;

        public Builder() {
        }

        public Builder outToken(String val) {
            outToken = val;
            return this;
        }

        public Builder uhid(String val) {
            uhid = val;
            return this;
        }

        public Builder loginName(String val) {
            loginName = val;
            return this;
        }

        public Builder memberId(String val) {
            memberId = val;
            return this;
        }

        public Builder thirdToken(String val) {
            thirdToken = val;
            return this;
        }

        public Builder tokenTimestamp(long val) {
            tokenTimestamp = val;
            return this;
        }



        /**
         * Each call makes a separate instance, so one builder can produce several records.
         */
        public SPUserInfo build() {
            return new SPUserInfo(this);
        }
    }
}
