package com.wellera.lvzhou.model;

/**
 * What to share for an order's red packet: title, message and image, and the order.
 */
public class ShareOrderBean {

    private Msg msg;
    private Order order;

    public Order getOrder() {
        return order;
    }

    public static class Order {
        private String order_no;

        public String getOrder_no() {
            return order_no;
        }
    }

    public Msg getMsg() {
        return msg;
    }

    public static class Msg {
        private String title;
        private String message;
        private String img;

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }

        public String getImg() {
            return img;
        }
    }
}
