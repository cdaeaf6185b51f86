/*
 * Holds the answer for a shared order's red packet: the sharer, the order and its goods, the
 * red-packet text and the list of helpers. User and Order are read-only, while user_help also has
 * setters so helper rows can be built or changed locally.
 */
package com.wellera.lvzhou.model.im;

import java.util.List;

/**
 * A shared order's red packet: the sharer, the order, the red packet's text and the friends who
 * helped so far.
 */
public class UserShareModel {

    private User user;
    private Order order;
    private String redPacketInfo;
    /**
     * The field has the same name as its element class, user_help; the list stays null unless
     * filled, so check it before iterating.
     */
    private List<user_help> user_help;

    public User getUser() {
        return user;
    }

    public Order getOrder() {
        return order;
    }

    public String getRedPacketInfo() {
        return redPacketInfo;
    }

    public List<user_help> getUser_help() {
        return user_help;
    }

    /**
     * Sharer's profile: nickname, a postscript line, avatar and IM identifier.
     */
    public static class User {
        private String nickname;
        private String postscript;
        private String avatar;
        private String im_identifier;

        public String getNickname() {
            return nickname;
        }

        public String getPostscript() {
            return postscript;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getIm_identifier() {
            return im_identifier;
        }
    }

    /**
     * The order the red packet belongs to; number is a string and needs parsing before any
     * arithmetic.
     */
    public static class Order {
        private String order_id;
        private String order_no;
        private String goods_id;
        private String goods_name;
        private String goods_img;
        private String number;

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public String getNumber() {
            return number;
        }
    }

    /** One friend who helped, with the amount they got. */
    public static class user_help {
        private String im_identifier;
        private String nickname;
        private String avatar;
        /**
         * The amount is a string as received; helpers' amounts add up only after parsing, e.g.
         * "1.20" and "0.80" give 2.00.
         */
        private String amount;

        public String getIm_identifier() {
            return im_identifier;
        }

        /**
         * The setters let code fill a helper row without the parser; each one just stores its
         * value.
         */
        public void setIm_identifier(String im_identifier) {
            this.im_identifier = im_identifier;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
