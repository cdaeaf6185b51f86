/*
 * Full detail record for one goods item: identity, name, price range, shipping place and cost,
 * weight, stock, media, merchant, brand, album, guarantees, specs, comments and SKU data. It has
 * no logic of its own. Each accessor reads or writes one field directly, with no default, check or
 * copy. A field that is not set is null, and list or map values are shared with the caller. Stock,
 * weight, freight and praise counts are held as Strings and must be parsed by callers. Unlike
 * CommodityGoodsModel it is not a list row type and is not Serializable.
 */
package com.wellera.lvzhou.model.home.goods;

import com.wellera.lvzhou.model.association.UserModel;

import java.util.List;
import java.util.Map;

/**
 * 商品详细信息
 */
public class GoodsDetailInfo {

    private List<String> piiic_img;

    private String min;

    private String max;

    //商品id
    private String id;
    //商品名称
    private String name;
    //点赞数量
    private String praise_num;
    //百分比
    private String praise_percentage;
    //发货地址  省
    private String province;
    //发货地址  市
    private String city;
    //运费
    private String freight_cost;
    //点赞
    private String like;
    //销售数量
    private String sales_volume;
    //备注
    private String remarks;
    //简短描述
    private String brief_description;
    //商品类型id
    private String goods_type_id;
    //运费
    private String freight;
    //封面视频
    private String cover_video;
    //封面图片
    private String cover_picture;
    //公斤
    private String weight;
    //克
    private String gram;
    //品牌id
    private String goods_brand_id;
    //库存数量
    private String stock_number;
    //商品编号
    private String itemno;
    //成本价
    private String cost_price;
    //用户id
    private String user_id;
    //详情信息
    private String details;
    //发货地址
    private String ship_address;

    private CommentModel comment;
    private UserModel user;
    //库存信息
    private GoodsSkuPInfo goods_sku_p;
    //颜色信息
    private GoodsSkuVInfo goods_sku_v;

    //组合以后的商品属性
    private Map<String,GoodsSkuModel> goods_sku;


    //保障信息
    private List<GuaranteeModel> guarantee;

    private MerchantModel merchant;

    //相册
    private List<GoodsAlbumModel> goods_album;
    //商品品牌
    private List<GoodsBrandModel> goods_brand;
    private List<GoodsSkuAttr> sku_attr;
    //商品规格
    private List<GoodsSpuModel> goods_spu;


    /**
     * Returned as stored. Unlike CommodityGoodsModel.getMin there is no "0" default here, so null
     * comes back when the value is unset.
     */
    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPraise_num() {
        return praise_num;
    }

    public void setPraise_num(String praise_num) {
        this.praise_num = praise_num;
    }

    public String getPraise_percentage() {
        return praise_percentage;
    }

    public void setPraise_percentage(String praise_percentage) {
        this.praise_percentage = praise_percentage;
    }

    /**
     * Province and city are kept apart from ship_address. No accessor here builds one from the
     * others, so each must be set on its own.
     */
    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * freight_cost and freight are independent fields. Reading one never falls back to the other.
     */
    public String getFreight_cost() {
        return freight_cost;
    }

    public void setFreight_cost(String freight_cost) {
        this.freight_cost = freight_cost;
    }

    public String getLike() {
        return like;
    }

    public void setLike(String like) {
        this.like = like;
    }

    /**
     * There is no "0" default here, unlike CommodityGoodsModel.getSales_volume. A blank or null
     * value passes straight through.
     */
    public String getSales_volume() {
        return sales_volume;
    }

    public void setSales_volume(String sales_volume) {
        this.sales_volume = sales_volume;
    }

    /**
     * Returns the same list reference that was passed to setPiiic_img, so later changes made by
     * the caller show up here too.
     */
    public List<String> getPiiic_img() {
        return piiic_img;
    }

    public void setPiiic_img(List<String> piiic_img) {
        this.piiic_img = piiic_img;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getBrief_description() {
        return brief_description;
    }

    public void setBrief_description(String brief_description) {
        this.brief_description = brief_description;
    }

    public String getGoods_type_id() {
        return goods_type_id;
    }

    public void setGoods_type_id(String goods_type_id) {
        this.goods_type_id = goods_type_id;
    }

    /**
     * Unlike CommodityGoodsModel.getFreight, a blank value is returned as it is and never
     * replaced.
     */
    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getCover_video() {
        return cover_video;
    }

    public void setCover_video(String cover_video) {
        this.cover_video = cover_video;
    }

    public String getCover_picture() {
        return cover_picture;
    }

    public void setCover_picture(String cover_picture) {
        this.cover_picture = cover_picture;
    }

    /**
     * Weight is split into two strings: kilograms here and grams in gram. Nothing in this class
     * combines or normalises them.
     */
    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getGram() {
        return gram;
    }

    public void setGram(String gram) {
        this.gram = gram;
    }

    public String getGoods_brand_id() {
        return goods_brand_id;
    }

    public void setGoods_brand_id(String goods_brand_id) {
        this.goods_brand_id = goods_brand_id;
    }

    /**
     * Stock is a String. Callers that compare it against a quantity must parse it and handle null
     * or non-numeric text.
     */
    public String getStock_number() {
        return stock_number;
    }

    public void setStock_number(String stock_number) {
        this.stock_number = stock_number;
    }

    public String getItemno() {
        return itemno;
    }

    public void setItemno(String itemno) {
        this.itemno = itemno;
    }

    public CommentModel getComment() {
        return comment;
    }

    public void setComment(CommentModel comment) {
        this.comment = comment;
    }

    public UserModel getUser() {
        return user;
    }

    public void setUser(UserModel user) {
        this.user = user;
    }

    /**
     * goods_sku_p and goods_sku_v hold the two SKU info parts, and goods_sku holds the combined
     * entries. All three are set separately, and this class does not check that they agree.
     */
    public GoodsSkuPInfo getGoods_sku_p() {
        return goods_sku_p;
    }

    public void setGoods_sku_p(GoodsSkuPInfo goods_sku_p) {
        this.goods_sku_p = goods_sku_p;
    }

    public GoodsSkuVInfo getGoods_sku_v() {
        return goods_sku_v;
    }

    public void setGoods_sku_v(GoodsSkuVInfo goods_sku_v) {
        this.goods_sku_v = goods_sku_v;
    }

    /**
     * The keys of goods_sku come from whoever fills the map. This class neither builds nor
     * validates them, and it returns the map without copying it.
     */
    public Map<String, GoodsSkuModel> getGoods_sku() {
        return goods_sku;
    }

    public void setGoods_sku(Map<String, GoodsSkuModel> goods_sku) {
        this.goods_sku = goods_sku;
    }

    public String getShip_address() {
        return ship_address;
    }

    public void setShip_address(String ship_address) {
        this.ship_address = ship_address;
    }

    /**
     * Spec entries are returned in the order they were set. This class does no sorting or
     * filtering.
     */
    public List<GoodsSpuModel> getGoods_spu() {
        return goods_spu;
    }

    public void setGoods_spu(List<GoodsSpuModel> goods_spu) {
        this.goods_spu = goods_spu;
    }

    public List<GoodsAlbumModel> getGoods_album() {
        return goods_album;
    }

    public void setGoods_album(List<GoodsAlbumModel> goods_album) {
        this.goods_album = goods_album;
    }

    public List<GoodsBrandModel> getGoods_brand() {
        return goods_brand;
    }

    public void setGoods_brand(List<GoodsBrandModel> goods_brand) {
        this.goods_brand = goods_brand;
    }

    public List<GuaranteeModel> getGuarantee() {
        return guarantee;
    }

    public void setGuarantee(List<GuaranteeModel> guarantee) {
        this.guarantee = guarantee;
    }

    /**
     * user_id and the user object are separate fields. Setting one does not update the other.
     */
    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * The merchant object is stored and returned as given. It is null when the record has no
     * merchant set.
     */
    public MerchantModel getMerchant() {
        return merchant;
    }

    public void setMerchant(MerchantModel merchant) {
        this.merchant = merchant;
    }

    public String getCost_price() {
        return cost_price;
    }

    public void setCost_price(String cost_price) {
        this.cost_price = cost_price;
    }

    /**
     * The sku_attr list is stored and returned as given. It is independent of goods_sku and
     * goods_spu.
     */
    public List<GoodsSkuAttr> getSku_attr() {
        return sku_attr;
    }

    public void setSku_attr(List<GoodsSkuAttr> sku_attr) {
        this.sku_attr = sku_attr;
    }

    /**
     * details is a plain String that is not parsed here. An empty or null value passes straight
     * through to the caller.
     */
    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }
}
