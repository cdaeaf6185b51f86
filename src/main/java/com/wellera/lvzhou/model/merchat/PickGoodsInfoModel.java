/*
 * Serializable flat order record with public fields and no methods. A nested
 * SelfRaisingAddressBean holds an address record.
 */
package com.wellera.lvzhou.model.merchat;

import java.io.Serializable;

public class PickGoodsInfoModel implements Serializable {

    public int id;
    public String order_no;
    public int user_id;
    public int merchant_id;
    public int source;
    public int self_raising;
    public String self_raising_no;
    public int payment_status;
    public String payment;
    /**
     * total_price and coupon are Strings while freight_cost is an int, so any arithmetic across
     * them needs parsing first.
     */
    public String total_price;
    public String coupon;
    public int status;
    /**
     * Fields typed Object here and below hold values of no fixed type, so check the runtime type
     * before casting.
     */
    public Object payment_type;
    public String payment_time;
    public String send_time;
    public String end_time;
    public String place_order;
    public int raising_status;
    public String user_address;
    public int freight_cost;
    public String remarks;
    public String user_name;
    public String user_phone;
    public Object shipping_sn;
    public Object shipping_compname;
    public Object logisticsInfo;
    public Object cancel_order;
    public String raising_desc;
    public Object raising_time;
    public int isShare;
    public Object hasshared;
    public String return_reason;
    public String return_explain;
    public int group_id;
    /**
     * Null until assigned; its type must also be Serializable, which SelfRaisingAddressBean is, or
     * serializing the outer record fails.
     */
    public SelfRaisingAddressBean selfRaisingAddress;

    /**
     * Static nested, so it can be built and serialized without an outer PickGoodsInfoModel.
     */
    public static class SelfRaisingAddressBean implements Serializable {

        public int id;
        public int merchant_id;
        public String name;
        public String phone;
        public String address;
        public int is_default;
        /**
         * lat and lng are boxed Double, so they can be null when absent, unlike the int fields,
         * which default to 0.
         */
        public Double lat;
        public Double lng;
        public String company;
        public Object create_time;
    }
}
