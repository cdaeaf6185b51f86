/*
 * The outer class has no fields; the nested ItemBean carries one coupon's face value and how many
 * the user holds, both as strings.
 */
package com.wellera.lvzhou.model.home.shopcar;

/**
 * 可用代金券
 */
public class WelleRaBiModel {

    public static class ItemBean {
        //面额
        private String coupon;
        //数量
        private String number;

        public String getCoupon() {
            return coupon;
        }

        public String getNumber() {
            return number;
        }
    }
}
