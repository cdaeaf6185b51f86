package com.velvilor.wallet.pay.bean;

import com.velvilor.wallet.bizbase.bean.SPPayCard;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * What the cashier screens pass along for one payment: the cashier type (SPCashierType), the
 * payer's payment tools and the chosen one, the product and its amounts (yuan), and extra
 * parameters for the pay request.
 */
public class SPStartPayParams implements Serializable {
    private static final long serialVersionUID = 1L;

    public String type;
    public ArrayList<SPPayCard> cards;
    public SPPayCard chosenCard;
    public ProductInfo productInfo;
    public HashMap<String, String> additionalParams;

    public static class ProductInfo implements Serializable {
        private static final long serialVersionUID = 1L;

        public String productName;
        public String productAccountName;
        public String productAmount;
        public String origOrderAmount;
        public String actPaymentAmount;
        public String discountAmount;
        public String productDiscountsDesc;
    }
}
