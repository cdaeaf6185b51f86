/*
 * Holds the answer to the real-name query. Success and message come from the base response, and
 * the details sit in the nested ResultObject as read-only strings. ResultObject has no initialiser
 * or setter, so callers check it for null before reading any field. No field is parsed or checked
 * here; dates and status values stay raw strings.
 */
package com.velvilor.wallet.user.response;

import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;

import java.io.Serializable;

/** The user's real-name data: name, gender, country, ID type and masked number, ID photo and expiry state, job, region. */
public class SPRealNameResp extends SPBaseNetResponse {
    private static final long serialVersionUID = 1L;

    private ResultObject resultObject;

    public ResultObject getResultObject() {
        return resultObject;
    }

    public static class ResultObject implements Serializable {
        private static final long serialVersionUID = 1L;
        private String trueName;
        private String gender;
        private String country;
        private String certType;
        private String certNoMask;
        /**
         * The status and its description come as a pair of separate strings, and nothing here
         * keeps them consistent.
         */
        private String certCardStatus;
        private String certCardStatusDesc;
        /**
         * The expiry state and the expiry date arrive separately, and this class compares neither
         * against the current date.
         */
        private String certCardExpiredDateStatus;
        private String certCardExpiredDate;
        private String job;
        private String region;

        public String getTrueName() {
            return trueName;
        }

        public String getGender() {
            return gender;
        }

        public String getCountry() {
            return country;
        }

        public String getCertType() {
            return certType;
        }

        public String getCertNoMask() {
            return certNoMask;
        }

        public String getCertCardStatus() {
            return certCardStatus;
        }

        public String getCertCardStatusDesc() {
            return certCardStatusDesc;
        }

        public String getCertCardExpiredDateStatus() {
            return certCardExpiredDateStatus;
        }

        public String getCertCardExpiredDate() {
            return certCardExpiredDate;
        }

        public String getJob() {
            return job;
        }

        public String getRegion() {
            return region;
        }
    }
}
