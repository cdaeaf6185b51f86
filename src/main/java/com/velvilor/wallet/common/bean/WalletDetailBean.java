package com.velvilor.wallet.common.bean;

import java.io.Serializable;

/**
 * One line of the old wallet bill.
 */
public class WalletDetailBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /** The old bill's page. */
    public static class ResultObjectBean implements Serializable {
        private static final long serialVersionUID = 1L;

        /** One line of the old bill. */
        public static class ListBean implements Serializable {
            private static final long serialVersionUID = 1L;
        }
    }
}
