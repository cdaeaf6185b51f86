/*
 * Holder for an order-assistance message: the helper id, avatal, nickname and count text, the IM
 * identifier, the goods and order it concerns, and the message text. It has setters and no
 * getters, so code can fill it but cannot read it back through methods.
 */
package com.wellera.lvzhou.model.im;

/**
 * An order-assistance (圈粉红包) message as its provider reads it.
 */
public class SendMessageModel {
    private String helpid;
    private String avatal;
    private String nickname;
    private String countinfo;
    private String im_identifier;
    private String goods_img;
    private String goods_name;
    private String goods_id;
    private String order_id;
    private String order_no;
    private String number;
    private String content;

    /**
     * Each setter stores its argument unchanged; nothing checks for null or empty input.
     */
    public void setHelpid(String helpid) {
        this.helpid = helpid;
    }

    public void setAvatal(String avatal) {
        this.avatal = avatal;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setCountinfo(String countinfo) {
        this.countinfo = countinfo;
    }

    public void setIm_identifier(String im_identifier) {
        this.im_identifier = im_identifier;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
