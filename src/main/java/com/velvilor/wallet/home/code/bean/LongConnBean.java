/*
 * Nested Serializable beans for a message with a business type, an extra-info string and a content
 * part holding a pay code and a transaction ID. The outer bean wraps one PayMsgBean, which wraps
 * one ContentBean. Each level's accessors forward to x with their own integer keys.
 */
package com.velvilor.wallet.home.code.bean;

import com.security.inner.c8a7b1c.x;

import java.io.Serializable;

public class LongConnBean implements Serializable {

    private static final long serialVersionUID = -6023994328605343933L;
    private PayMsgBean payMsg;

    public PayMsgBean getPayMsg() {
        return (PayMsgBean) x.l(5616, this);
    }

    public void setPayMsg(PayMsgBean payMsg) {
        x.v(5617, this, payMsg);
    }

    /**
     * Declares no serialVersionUID, so Java serialization derives one from the class shape. Any
     * change to its members makes older serialized forms unreadable.
     */
    public static class PayMsgBean implements Serializable {

        private String bizType;
        private ContentBean content;
        private String extInfo;

        public String getBizType() {
            return (String) x.l(5610, this);
        }

        public ContentBean getContent() {
            return (ContentBean) x.l(5611, this);
        }

        public String getExtInfo() {
            return (String) x.l(5612, this);
        }

        public void setBizType(String bizType) {
            x.v(5613, this, bizType);
        }

        public void setContent(ContentBean content) {
            x.v(5614, this, content);
        }

        public void setExtInfo(String extInfo) {
            x.v(5615, this, extInfo);
        }

        public static class ContentBean implements Serializable {
            /**
             * Unlike PayMsgBean, this level pins its serial version ID, so the ID stays stable
             * across compatible member changes.
             */
            private static final long serialVersionUID = -8676587366506053333L;

            private String payCode;
            private String transactionId;

            public String getPayCode() {
                return (String) x.l(5606, this);
            }

            public String getTransactionId() {
                return (String) x.l(5607, this);
            }

            public void setPayCode(String payCode) {
                x.v(5608, this, payCode);
            }

            public void setTransactionId(String transactionId) {
                x.v(5609, this, transactionId);
            }
        }
    }

}
