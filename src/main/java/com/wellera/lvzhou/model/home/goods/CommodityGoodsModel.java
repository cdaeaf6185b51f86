/*
 * Summary row for a commodity page. It is fixed to item type 0 and is Serializable, so Java
 * serialization can write it out. It gathers the basic fields together with comment, user,
 * merchant, guarantee and spec data, a min/max price range, and SKU data. The freight, sales
 * volume and min getters replace a blank value with "0" and keep that value. After the first read
 * they return "0" even if the field was never set. The other getters return whatever is stored,
 * null included.
 */
package com.wellera.lvzhou.model.home.goods;

import com.blankj.utilcode.util.StringUtils;
import com.wellera.lvzhou.model.association.UserModel;
import com.wellera.lvzhou.model.home.CommodityModel;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 商品概要信息
 */
public class CommodityGoodsModel extends CommodityModel implements Serializable{

    private String id;

    //评论
    private CommentModel comment;

    //用户
    private UserModel user;

    private String name;

    private String ship_address;

    private String freight;

    private String freight_cost;

    private String sales_volume;

    private String like;

    private String praise_num;

    private String min;
    private String max;

    //价格信息
    private GoodsSkuPInfo goods_sku_p;

    //属性信息 ,颜色尺码
    private GoodsSkuPInfo skuPInfo;
    //颜色信息
    private GoodsSkuVInfo skuVInfo;
    //组合以后的的属性
    private Map<String,GoodsSkuModel> skuPInfoMap;

    //商家
    private MerchantModel merchant;

    //担保信息
    private List<GuaranteeModel> guarantee;
    //规格属性
    private List<GoodsSpuModel> goods_spu;

    /**
     * Item type 0 marks this as the summary row. CommodityDetailModel passes 1.
     */
    public CommodityGoodsModel(){
        super(0);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShip_address() {
        return ship_address;
    }

    public void setShip_address(String ship_address) {
        this.ship_address = ship_address;
    }

    /**
     * isTrimEmpty treats both null and whitespace-only text as blank. For example, a freight of
     * null or "  " is overwritten with "0", and "0" is returned, while a freight of "12" comes
     * back unchanged. The write happens inside the getter, so reading this value can change the
     * object's state.
     */
    public String getFreight() {
        if (StringUtils.isTrimEmpty(freight)){
            freight = "0";
        }
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getFreight_cost() {
        return freight_cost;
    }

    public void setFreight_cost(String freight_cost) {
        this.freight_cost = freight_cost;
    }

    /**
     * Uses the same blank-to-"0" rule as getFreight. For example, "" becomes "0" and stays "0" for
     * later reads.
     */
    public String getSales_volume() {
        if (StringUtils.isTrimEmpty(sales_volume)){
            sales_volume = "0";
        }
        return sales_volume;
    }

    public void setSales_volume(String sales_volume) {
        this.sales_volume = sales_volume;
    }

    public String getLike() {
        return like;
    }

    public void setLike(String like) {
        this.like = like;
    }

    public String getPraise_num() {
        return praise_num;
    }

    public void setPraise_num(String praise_num) {
        this.praise_num = praise_num;
    }

    /**
     * goods_sku_p and skuPInfo are two separate fields of the same type. Setting one leaves the
     * other unchanged.
     */
    public GoodsSkuPInfo getGoods_sku_p() {
        return goods_sku_p;
    }

    public void setGoods_sku_p(GoodsSkuPInfo goods_sku_p) {
        this.goods_sku_p = goods_sku_p;
    }

    /**
     * The lower price bound defaults to "0" when blank. getMax has no such default, so a range
     * built from the pair can still see a null or blank max.
     */
    public String getMin() {
        if (StringUtils.isTrimEmpty(min)){
            min = "0";
        }
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    /**
     * Returned exactly as stored, so null or blank can come back here.
     */
    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public GoodsSkuPInfo getSkuPInfo() {
        return skuPInfo;
    }

    public void setSkuPInfo(GoodsSkuPInfo skuPInfo) {
        this.skuPInfo = skuPInfo;
    }

    /**
     * skuVInfo is set on its own. This class does not derive it from skuPInfo or from the combined
     * map.
     */
    public GoodsSkuVInfo getSkuVInfo() {
        return skuVInfo;
    }

    public void setSkuVInfo(GoodsSkuVInfo skuVInfo) {
        this.skuVInfo = skuVInfo;
    }

    /**
     * The map is stored and returned as given, not copied, so the caller and this object share it.
     * Its keys are whatever strings the filler supplies.
     */
    public Map<String, GoodsSkuModel> getSkuPInfoMap() {
        return skuPInfoMap;
    }

    public void setSkuPInfoMap(Map<String, GoodsSkuModel> skuPInfoMap) {
        this.skuPInfoMap = skuPInfoMap;
    }

    public MerchantModel getMerchant() {
        return merchant;
    }

    public void setMerchant(MerchantModel merchant) {
        this.merchant = merchant;
    }

    /**
     * The guarantee list is shared by reference with whoever set it. It is null until set.
     */
    public List<GuaranteeModel> getGuarantee() {
        return guarantee;
    }

    public void setGuarantee(List<GuaranteeModel> guarantee) {
        this.guarantee = guarantee;
    }

    public List<GoodsSpuModel> getGoods_spu() {
        return goods_spu;
    }

    public void setGoods_spu(List<GoodsSpuModel> goods_spu) {
        this.goods_spu = goods_spu;
    }
}
