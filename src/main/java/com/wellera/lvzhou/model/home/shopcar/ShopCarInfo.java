/*
 * One cart line: ids for the cart entry, goods, sku, group and merchant, plus the source, the
 * count, and the nested goods and sku. num can be changed in place when the count is edited, and
 * check holds the local selection used to choose lines for settlement.
 */
package com.wellera.lvzhou.model.home.shopcar;

import com.wellera.lvzhou.model.home.goods.GoodsSkuModel;

/**
 * 购物车中的一件商品
 */
public class ShopCarInfo {

    //购物车id
    private String id;
    //商品id
    private String goods_id;
    //规格id
    private String goods_sku_id;
    //小组id
    private String group_id;
    //商户id
    private String merchant_id;
    //来源 1：小组 2：商城
    private String source;
    //数量
    private String num;
    //商品
    private GoodsModel goods;
    //规格
    private GoodsSkuModel goods_sku;
    //是否选中（本地）
    private boolean check;

    public String getId() {
        return id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_sku_id() {
        return goods_sku_id;
    }

    public String getGroup_id() {
        return group_id;
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public String getSource() {
        return source;
    }

    /**
     * The count is a string, so a step needs parsing, e.g. "3" becomes "4" only after
     * Integer.parseInt, adding one and converting back.
     */
    public String getNum() {
        return num;
    }

    /**
     * Only stores the value; keeping it above zero or within stock is up to the caller.
     */
    public void setNum(String num) {
        this.num = num;
    }

    public GoodsModel getGoods() {
        return goods;
    }

    public GoodsSkuModel getGoods_sku() {
        return goods_sku;
    }

    public boolean isCheck() {
        return check;
    }

    /**
     * Changes the selection of this line only; any select-all or total has to be worked out over
     * the whole list by the caller.
     */
    public void setCheck(boolean check) {
        this.check = check;
    }
}
