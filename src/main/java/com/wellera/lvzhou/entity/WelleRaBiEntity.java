package com.wellera.lvzhou.entity;

import com.wellera.lvzhou.model.other.MetaModel;

import java.util.List;

/**
 * One page of the user's coupon coins (凡券币): items, the _meta paging block and the sum of the
 * user's coupons.
 */
public class WelleRaBiEntity {

    private List<ItemsBean> items;
    private MetaModel _meta;
    private String myCouponSum;

    public List<ItemsBean> getItems() {
        return items;
    }

    public MetaModel get_meta() {
        return _meta;
    }

    public String getMyCouponSum() {
        return myCouponSum;
    }

    public static class ItemsBean {
        private String id;
        private String nominal_value;
        /** Seconds since the epoch. */
        private long dateline;
        /** -1 已失效 0 未使用 1 已使用 2 已领取奖金 */
        private int status;
        /** 4: only for part of the platform's deductions */
        private int source;
        /** 0 hides the get button, 1 shows it */
        private int prize_status;
        /** Shows the row's flag. */
        private boolean is_flag;
        /** Makes the row itself clickable. */
        private boolean is_click;

        public String getId() {
            return id;
        }

        public String getNominal_value() {
            return nominal_value;
        }

        public long getDateline() {
            return dateline;
        }

        public int getStatus() {
            return status;
        }

        public int getSource() {
            return source;
        }

        public int getPrize_status() {
            return prize_status;
        }

        public boolean isStatus() {
            return is_flag;
        }

        public boolean isClick() {
            return is_click;
        }
    }
}
