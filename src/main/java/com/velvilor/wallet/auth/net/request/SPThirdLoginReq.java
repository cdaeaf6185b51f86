package com.velvilor.wallet.auth.net.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

/**
 * Describes the third-party login call: getOperation returns its path, and outToken and uhid are
 * set once through the Builder.
 */
public class SPThirdLoginReq extends SPBaseNetRequest {

    private String outToken;
    private String uhid;

    @Override
    public String getOperation() {
        return "/v3/thirdLogin.htm";
    }

    /**
     * The constructor is private, so every request comes from Builder.build; fields never set on
     * the builder stay null.
     */
    private SPThirdLoginReq(Builder builder) {
        outToken = builder.outToken;
        uhid = builder.uhid;
    }

    public static final class Builder {
        private String outToken;
        private String uhid;

        /**
         * Each setter returns the same builder so that calls can be chained before build.
         */
        public Builder outToken(String val) {
            outToken = val;
            return this;
        }

        public Builder uhid(String val) {
            uhid = val;
            return this;
        }

        public SPThirdLoginReq build() {
            return new SPThirdLoginReq(this);
        }
    }
}
